package jclient;

import java.util.HashMap;
import java.util.Map;

/**
 * The trading hours of one contract by the kind of session they are for (the key); a kind with
 * none set gives TradingHours.NONE.
 */
public class ContractHours {
    /** The key of the regular trading hours. */
    public static final String REGULAR = "regular";

    private final Map<Object, TradingHours> hours = new HashMap<Object, TradingHours>();

    public synchronized TradingHours hoursFor(Object key) {
        TradingHours h = hours.get(key);
        return h != null ? h : TradingHours.NONE;
    }

    public synchronized void setHours(Object key, TradingHours h) {
        hours.put(key, h);
    }
}
