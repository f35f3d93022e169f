package trader.rebalance.portfolio;

/**
 * Adds the row of the account's base currency, unless the table has it.
 */
class AddSymbolTask implements Runnable {

    private final RebalanceTable table;
    private final String symbol;

    AddSymbolTask(RebalanceTable table, String symbol) {
        this.table = table;
        this.symbol = symbol;
    }

    public void run() {
        if (table.findRow(new RowKeyMatcher(symbol)) != -1) {
            return;
        }
        table.getRowIndex(new BaseCurrencyRow(table, RebalanceTable.modelPercentFor(table, symbol)), -1);
        table.fireTableDataChanged();
    }
}
