package jclient;

public interface AttachableWindow {
}
