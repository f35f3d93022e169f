package jclient;

public class ProductGroupCallback {
}
