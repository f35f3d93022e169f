package jfix;

/**
 * What the server allows this user: hedging attachments, tools and the data settings.
 */
public class InstrumentInfo {

    /** Data restrictions of the user's market data subscription. */
    public static class DataSettings {
        private boolean restricted;

        public boolean isRestricted() {
            return restricted;
        }

        public void setRestricted(boolean restricted) {
            this.restricted = restricted;
        }
    }

    private static boolean disabled;

    private final DataSettings dataSettings = new DataSettings();
    private boolean betaHedgeAllowed = true;
    private boolean fxHedgeAllowed = true;
    private boolean pairTradeAllowed = true;
    private boolean dmmGuidelineAllowed;
    private boolean quoteDetailsAllowed = true;
    private boolean alternateTape;

    public static boolean isDisabled() {
        return disabled;
    }

    public DataSettings getDataSettings() {
        return dataSettings;
    }

    public boolean isBetaHedgeAllowed() {
        return betaHedgeAllowed;
    }

    public boolean allowsBetaHedge() {
        return betaHedgeAllowed;
    }

    public void setBetaHedgeAllowed(boolean allowed) {
        betaHedgeAllowed = allowed;
    }

    public boolean isFxHedgeAllowed() {
        return fxHedgeAllowed;
    }

    public boolean allowsFxHedge() {
        return fxHedgeAllowed;
    }

    public void setFxHedgeAllowed(boolean allowed) {
        fxHedgeAllowed = allowed;
    }

    public boolean isPairTradeAllowed() {
        return pairTradeAllowed;
    }

    public boolean allowsPairHedge() {
        return pairTradeAllowed;
    }

    public void setPairTradeAllowed(boolean allowed) {
        pairTradeAllowed = allowed;
    }

    public boolean isDmmGuidelineAllowed() {
        return dmmGuidelineAllowed;
    }

    public void setDmmGuidelineAllowed(boolean allowed) {
        dmmGuidelineAllowed = allowed;
    }

    public boolean isQuoteDetailsAllowed() {
        return quoteDetailsAllowed;
    }

    public void setQuoteDetailsAllowed(boolean allowed) {
        quoteDetailsAllowed = allowed;
    }

    public boolean useAlternateTape() {
        return alternateTape;
    }

    public void setAlternateTape(boolean alternate) {
        alternateTape = alternate;
    }
}
