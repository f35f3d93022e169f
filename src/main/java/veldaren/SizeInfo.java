package veldaren;

public interface SizeInfo {
}
