package jclient;

public interface OrderPage {
}
