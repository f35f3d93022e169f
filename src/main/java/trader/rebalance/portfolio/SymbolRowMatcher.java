/*
 * Row filter that accepts only PositionRow instances whose symbol equals the given one under
 * Logger.safeEquals; ContractUpdateTask uses it to find an existing currency row.
 */
package trader.rebalance.portfolio;

import jclient.OrderRow;

import jutils.Logger;

import trader.common.data.table.RowFilter;

class SymbolRowMatcher implements RowFilter {
    public SymbolRowMatcher(String s) {
        symbol = s;
    }

    public boolean accept(OrderRow row) {
        boolean samesymbol = row instanceof PositionRow;
        if (samesymbol) samesymbol = Logger.safeEquals(row.getSymbol(), symbol);
        return samesymbol;
    }

    private final String symbol;
}
