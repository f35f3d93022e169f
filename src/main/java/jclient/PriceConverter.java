package jclient;

/**
 * Turns a price as the feed sends it into the contract's display price: the feed's price divided
 * by the contract's price magnifier (1 for most contracts).
 */
public class PriceConverter {
    private final int magnifier;

    public PriceConverter(int magnifier) {
        this.magnifier = magnifier > 1 ? magnifier : 1;
    }

    public double convert(double price) {
        if (magnifier == 1 || price == Double.MAX_VALUE || Double.isNaN(price)) {
            return price;
        }
        return price / magnifier;
    }
}
