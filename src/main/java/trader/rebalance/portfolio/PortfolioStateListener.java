/*
 * Turns portfolio events into updates of a RebalanceTable. Cases 1 and 2 first refresh the account
 * model when the table's account spec differs from the profile's account and is a model account,
 * and both record the profile's account as current. Case 1 rebuilds the table's rows, case 2
 * handles a single contract's row, case 3 reacts to size changes, and any other type updates one
 * position.
 */
package trader.rebalance.portfolio;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jutils.Logger;

import portfolio.PortfolioEvent;

class PortfolioStateListener implements ChangeListener {
    final RebalanceTable owner;

    PortfolioStateListener(RebalanceTable rebalancetable) {
        owner = rebalancetable;
    }

    public void stateChanged(ChangeEvent changeevent) {
        PortfolioEvent event = (PortfolioEvent) changeevent;
        // case numbers come from the event type index table
        switch (EventTypeIndex.INDEX[event.getType().ordinal()]) {
            case 1: {
                if (!RebalanceTable.getAccountSpec(owner).equals(owner.profile().account())) {
                    if (RebalanceTable.getAccountSpec(owner).isModel())
                        RebalanceTable.refreshAccountModel(owner, RebalanceTable.getAccountSpec(owner));
                }
                // Cash row, row sizes and percents are reset before the rows reload; then the
                // total row's target is reapplied from the model percent keyed by
                // TotalBaseRow.totalBaseName().
                RebalanceTable.runUpdateCashRow(owner);
                RebalanceTable.runResetRowSizes(owner);
                RebalanceTable.runResetPercents(owner);
                RebalanceTable.runReloadRows(owner);
                TotalBaseRow totalbaserow = RebalanceTable.findFirstGroupRowOf(owner);
                if (totalbaserow != null)
                    totalbaserow.applyTarget(RebalanceTable.modelPercentFor(owner, TotalBaseRow.totalBaseName()));
                RebalanceTable.setCurrentAccount(owner, owner.profile().account());
                return;
            }
            case 2: {
                if (!RebalanceTable.getAccountSpec(owner).equals(owner.profile().account())) {
                    if (RebalanceTable.getAccountSpec(owner).isModel())
                        RebalanceTable.refreshAccountModel(owner, RebalanceTable.getAccountSpec(owner));
                }
                RebalanceTable.setCurrentAccount(owner, owner.profile().account());
                int i = event.getPosition().getConid();
                // A row that has stored row state is flagged and logged, not removed. Without row
                // state, the row is deleted unless the rebalance content keeps removed rows. The
                // refresh throttle fires in every case.
                if (RebalanceTable.hasRowFor(owner, i)) {
                    if (RebalanceTable.hasRowStateFor(owner, i)) {
                        RebalanceTable.setRowFlagOf(owner, i);
                        Logger.info("requesting dlv for contract removed from portfolio [" + i + "]");
                    } else if (!RebalanceTable.getRebalanceContentOf(owner).keepsRemovedRows()) {
                        RebalanceTable.deleteRowOf(owner, i);
                    }
                }
                RebalanceTable.getRefreshThrottle(owner).trigger();
                return;
            }
            case 3:
                // An unchanged size, such as 100 before and 100 after, stops here. A change such
                // as 100 to 150 makes the model provider execute with a null argument.
                if (event.getPreviousSize() == event.getPosition().getSize())
                    return;
                RebalanceTable.getModelProvider(owner).execute(null);
                return;
            default:
                // Any other event type updates the row for the position's conid and contract, then
                // triggers the refresh throttle instead of refreshing at once.
                RebalanceTable.updatePosition(owner, event.getPosition().getConid(), event.getPosition().getContract());
                RebalanceTable.getRefreshThrottle(owner).trigger();
        }
    }
}
