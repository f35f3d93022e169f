package jclient;

/**
 * The exchange an order goes to: its code and, where the server gave one, the id of the
 * exchange's own contract (Integer.MAX_VALUE when not known).
 */
public class Exchange {
    public static final int UNKNOWN_ID = Integer.MAX_VALUE;

    private final String code;
    private final int exchangeId;

    public Exchange(String code, int exchangeId) {
        this.code = code;
        this.exchangeId = exchangeId;
    }

    public String getCode() {
        return code;
    }

    public int getExchangeId() {
        return exchangeId;
    }

    /** SMART and its variants route the order among the exchanges. */
    public boolean isSmart() {
        return code != null && code.toUpperCase().startsWith("SMART");
    }

    public boolean isIsland() {
        return "ISLAND".equalsIgnoreCase(code);
    }

    /** The order names a destination it can be routed to. */
    public boolean isRoutable() {
        return code != null && code.trim().length() > 0;
    }

    @Override
    public String toString() {
        return code == null ? "" : code;
    }
}
