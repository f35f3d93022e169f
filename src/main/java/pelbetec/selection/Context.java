package pelbetec.selection;

import belvalio.Settings;

/**
 * The kind of window a selection was made in.
 */
public enum Context {
    UNKNOWN,
    ACCOUNT_PORTFOLIO,
    FX_MATRIX,
    NEWS,
    PRICE_HISTORY,
    REBALANCE,
    ROLLOVER_OPTIONS,
    SCANNER_PAGE,
    TIME_AND_SALES;

    public boolean isPriceHistory() {
        return this == PRICE_HISTORY;
    }

    public boolean isTimeAndSales() {
        return this == TIME_AND_SALES;
    }

    public Settings getSettings() {
        return null;
    }
}
