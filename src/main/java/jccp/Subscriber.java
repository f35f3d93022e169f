package jccp;

public class Subscriber {
}
