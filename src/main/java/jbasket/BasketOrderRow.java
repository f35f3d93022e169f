package jbasket;

public class BasketOrderRow {
}
