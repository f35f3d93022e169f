package jclient;

public class BasketOrderRow {
}
