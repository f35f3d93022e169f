package jclient;

/**
 * What the logged-in user may see, by product; a product is enabled until the server says
 * otherwise.
 */
public class Entitlements {

    public static class Entitlement {
        private volatile boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    private final Entitlement news = new Entitlement();
    private final Entitlement realtimeMarketData = new Entitlement();
    private final Entitlement delayedMarketData = new Entitlement();
    private volatile boolean scannerAccess;

    public Entitlement getNews() {
        return news;
    }

    public Entitlement getRealtimeMarketData() {
        return realtimeMarketData;
    }

    public Entitlement getDelayedMarketData() {
        return delayedMarketData;
    }

    /** The market scanners are the user's only when the logon answer grants them. */
    public boolean hasScannerAccess() {
        return scannerAccess;
    }

    public void setScannerAccess(boolean scannerAccess) {
        this.scannerAccess = scannerAccess;
    }

    /**
     * The market data entitlement the server sent with the logon: "delayed" takes the real-time
     * data away; null (not sent) or another value leaves both.
     */
    public void setMarketData(String entitlement) {
        realtimeMarketData.setEnabled(!"delayed".equals(entitlement));
        delayedMarketData.setEnabled(true);
    }
}
