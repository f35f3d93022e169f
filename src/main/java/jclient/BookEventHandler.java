package jclient;

public interface BookEventHandler {
}
