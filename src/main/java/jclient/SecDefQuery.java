package jclient;

public class SecDefQuery {
}
