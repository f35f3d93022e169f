package jclient;

public class PositionOrder {
}
