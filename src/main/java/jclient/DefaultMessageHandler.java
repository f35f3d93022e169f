package jclient;

public class DefaultMessageHandler {
}
