package jclient;

public interface OrderChangeListener {
}
