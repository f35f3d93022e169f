package trader.rebalance.portfolio;

/**
 * The row of the account's cash in its base currency; its target is not set by the user.
 */
class CashRow extends BaseCurrencyRow {

    CashRow(RebalanceTable table) {
        super(table, Double.MAX_VALUE);
    }
}
