package jclient;

public class Owner {
}
