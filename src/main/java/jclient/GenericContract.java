package jclient;

public class GenericContract {
}
