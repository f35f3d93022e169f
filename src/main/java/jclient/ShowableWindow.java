package jclient;

public interface ShowableWindow {
}
