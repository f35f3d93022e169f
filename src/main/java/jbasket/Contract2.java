package jbasket;

import jclient.Order;

/**
 * A basket order that closes or adjusts a position the broker holds; its size can be edited only
 * while the broker holds none of it (the position's broker value is zero).
 */
public class Contract2 extends Order {
    public Contract2() {
    }

    public Contract2(Order other) {
        super(other);
    }
}
