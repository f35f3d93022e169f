package jclient;

public interface EmbeddedWindow {
}
