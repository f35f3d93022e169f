package jclient;

public class SelfRaisingWindow {
}
