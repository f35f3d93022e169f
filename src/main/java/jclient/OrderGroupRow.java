package jclient;

public interface OrderGroupRow {
}
