package jfix;

import java.util.ArrayList;

/**
 * A list of contract and exchange pairs.
 */
public class ArConidExchangePair extends ArrayList<ConidExchangePair> {

    public ArConidExchangePair() {
    }

    public ArConidExchangePair(int capacity) {
        super(capacity);
    }
}
