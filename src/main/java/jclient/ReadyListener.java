package jclient;

public interface ReadyListener {
}
