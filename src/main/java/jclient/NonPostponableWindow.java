package jclient;

public interface NonPostponableWindow {
}
