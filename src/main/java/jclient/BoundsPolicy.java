package jclient;

public class BoundsPolicy {
}
