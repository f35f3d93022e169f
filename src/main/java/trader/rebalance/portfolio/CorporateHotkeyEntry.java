package trader.rebalance.portfolio;

/**
 * A symbol with its weight, the current percent of the portfolio it holds.
 */
class CorporateHotkeyEntry {
    private final String symbol;
    private final double weight;

    CorporateHotkeyEntry(String symbol, double weight) {
        this.symbol = symbol;
        this.weight = weight;
    }

    static String symbolOf(CorporateHotkeyEntry entry) {
        return entry.symbol;
    }

    static double weightOf(CorporateHotkeyEntry entry) {
        return entry.weight;
    }

    @Override
    public String toString() {
        return symbol + "=" + weight;
    }
}
