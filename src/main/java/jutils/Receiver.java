package jutils;

public interface Receiver<T> {
}
