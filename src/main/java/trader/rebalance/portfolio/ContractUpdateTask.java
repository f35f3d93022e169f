/*
 * Applies one cash-contract update, queued by MessageHandler on the table's batch updater, while
 * the rebalance content is active. It refreshes the row for the non-base currency of the pair. If
 * no such row exists, it inserts one at index 0 with its model percent, refreshes the
 * base-currency row if present, and posts a revalidation to the Swing event thread.
 */
package trader.rebalance.portfolio;

import javax.swing.SwingUtilities;

import jclient.ErrorCodes;
import jclient.OrderRow;

import jutils.Logger;

class ContractUpdateTask implements Runnable {
    final ErrorCodes message;
    final MessageHandler handler;

    ContractUpdateTask(MessageHandler messagehandler, ErrorCodes errorcodes) {
        handler = messagehandler;
        message = errorcodes;
    }

    public void run() {
        if (!RebalanceTable.getRebalanceContentOf(handler.owner).isActive()) return;

        // track the side of the pair that is not the base currency
        String s;
        // Example: with base currency USD, a message with symbol USD and currency EUR tracks EUR,
        // and a message with symbol EUR and currency USD also tracks EUR.
        if (Logger.safeEquals(RebalanceTable.getSettingsSource().getBaseCurrency(), message.getSymbol())) s = message.getCurrency();
        else s = message.getSymbol();

        OrderRow orderrow = handler.owner.getRowByIndex(new SymbolRowMatcher(s));
        if (orderrow == null) {
            handler.owner.addRow(new PositionRow(handler.owner, s, message, RebalanceTable.modelPercentFor(handler.owner, s)), 0);
            OrderRow orderrow1 = handler.owner.getRowByIndex(new SymbolRowMatcher(RebalanceTable.getSettingsSource().getBaseCurrency()));
            if (orderrow1 != null)
                orderrow1.refresh();
            SwingUtilities.invokeLater(new RevalidateTask(this));
            return;
        }
        orderrow.refresh();
    }
}
