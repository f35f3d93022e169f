package trader.rebalance.portfolio;

import java.util.Iterator;
import java.util.List;

import trader.common.data.table.RowUpdater;

/**
 * Sets the target of every contract row that is not locked to 0: the positions are to be sold.
 */
class ZeroPctUpdater implements RowUpdater {

    public void update(List rows) {
        for (Iterator it = rows.iterator(); it.hasNext();) {
            Object row = it.next();
            if (row instanceof ContractRow && !((ContractRow) row).isLocked()) {
                ((ContractRow) row).setRebalancePercent(0.0, false);
            }
        }
    }
}
