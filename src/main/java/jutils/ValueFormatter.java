package jutils;

public interface ValueFormatter {
}
