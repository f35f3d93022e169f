package jclient;

public enum TopView {
    NONE,
    REGULAR,
    FROZEN
}
