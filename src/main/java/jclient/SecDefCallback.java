package jclient;

public class SecDefCallback {
}
