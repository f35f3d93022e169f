package jclient;

/**
 * The context a market record reads its contract's name and session from, with the record's state
 * and the contract's intraday margins.
 */
public class MarketContext {
    private volatile String displayName;
    private volatile int state;
    private volatile double intradayInitMargin = Double.MAX_VALUE;
    private volatile double intradayMaintMargin = Double.MAX_VALUE;

    /** A number as the logs show it; Double.MAX_VALUE reads "unset". */
    public static String formatNumber(double value) {
        return value == Double.MAX_VALUE ? "unset" : DoubleFormatter.format(value);
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public ClientApplication getSession() {
        return ClientApplication.getInstance();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public double getIntradayInitMargin() {
        return intradayInitMargin;
    }

    public void setIntradayInitMargin(double value) {
        intradayInitMargin = value;
    }

    public double getIntradayMaintMargin() {
        return intradayMaintMargin;
    }

    public void setIntradayMaintMargin(double value) {
        intradayMaintMargin = value;
    }
}
