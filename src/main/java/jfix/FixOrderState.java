package jfix;

import jibtypes.OrderState;

/**
 * Life state of an order as the server reports it. N is a new order not yet sent; UNTRANSMITTED
 * one kept back from transmission. These are order states, so an order's state compares with
 * them directly.
 */
public class FixOrderState extends OrderState {

    public static final FixOrderState N = new FixOrderState("N", "Not sent");
    public static final FixOrderState NEW = new FixOrderState("0", "New");
    public static final FixOrderState UNTRANSMITTED = new FixOrderState("U", "Untransmitted");

    public FixOrderState(String key, String name) {
        super(key, name, PRICE);
    }
}
