package jclient;

public class DerivedKey {
}
