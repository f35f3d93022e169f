package jclient;

public class NonPostponableWindow {
}
