package trader.rebalance.portfolio;

/**
 * An entry of the top weights summary: a symbol and its current percent.
 */
class WeightEntry extends CorporateHotkeyEntry {

    WeightEntry(String symbol, double weight) {
        super(symbol, weight);
    }
}
