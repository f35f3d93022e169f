package jclient;

public class Quote {
}
