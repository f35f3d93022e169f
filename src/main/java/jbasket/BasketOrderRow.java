package jbasket;

public interface BasketOrderRow {
}
