package jclient;

/**
 * The bid and ask a contract had before they were overridden.
 */
public class SavedQuote {
    private volatile double bid = Double.MAX_VALUE;
    private volatile double ask = Double.MAX_VALUE;

    public void saveBid(double value) {
        bid = value;
    }

    public void saveAsk(double value) {
        ask = value;
    }
}
