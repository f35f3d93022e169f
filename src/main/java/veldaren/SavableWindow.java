package veldaren;

public interface SavableWindow {
}
