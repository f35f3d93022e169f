package trader.rebalance.portfolio;

import java.util.Iterator;
import java.util.List;

import trader.common.data.table.RowUpdater;

/**
 * Gives every contract row that is not locked its current percent as target; what is left goes
 * to the group's total row afterwards.
 */
class TargetRowUpdater implements RowUpdater {

    public void update(List rows) {
        for (Iterator it = rows.iterator(); it.hasNext();) {
            Object row = it.next();
            if (!(row instanceof ContractRow)) {
                continue;
            }
            ContractRow contractRow = (ContractRow) row;
            if (!contractRow.isLocked() && contractRow.currentPercent() != Double.MAX_VALUE) {
                contractRow.setRebalancePercent(contractRow.currentPercent(), false);
            }
        }
    }
}
