package trader.rebalance.portfolio;

import java.util.Iterator;
import java.util.List;

import trader.common.data.table.RowUpdater;

/**
 * Locks every position row whose target is set, so that later spreading keeps those targets.
 */
class LockedRowUpdater implements RowUpdater {

    public void update(List rows) {
        for (Iterator it = rows.iterator(); it.hasNext();) {
            Object row = it.next();
            if (row instanceof PositionRow && ((PositionRow) row).targetPercent() != Double.MAX_VALUE) {
                ((PositionRow) row).setLocked(true);
            }
        }
    }
}
