package jclient;

public class ListenerToken {
}
