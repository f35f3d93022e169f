package jclient;

public class OrderGroupRow {
}
