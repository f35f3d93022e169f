package jbasket;

public class BasketManager {
}
