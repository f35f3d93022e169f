package jclient;

public class SecDefRequester {
}
