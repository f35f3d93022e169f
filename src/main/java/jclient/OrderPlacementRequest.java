package jclient;

public class OrderPlacementRequest {
}
