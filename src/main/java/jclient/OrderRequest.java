package jclient;

public class OrderRequest {
}
