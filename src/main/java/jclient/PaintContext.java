package jclient;

public class PaintContext {
}
