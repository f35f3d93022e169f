package jclient;

public class SecDefFields {
}
