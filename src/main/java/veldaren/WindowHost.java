package veldaren;

public interface WindowHost {
}
