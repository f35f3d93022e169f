package veldaren;

public interface ButtonItem {
}
