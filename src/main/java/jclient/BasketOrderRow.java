package jclient;

public class BasketOrderRow extends OrderRow {
}
