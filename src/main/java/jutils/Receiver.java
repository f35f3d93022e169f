package jutils;

public interface Receiver {
}
