package jclient;

public interface SavableWindow {
}
