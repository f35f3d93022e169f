package jclient;

public class ServerConnection {
}
