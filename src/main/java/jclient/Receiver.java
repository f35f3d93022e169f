package jclient;

public interface Receiver {
}
