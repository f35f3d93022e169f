package trader.rebalance.portfolio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jclient.RowPercents;

import trader.common.data.table.RowUpdater;

/**
 * Shares what the locked rows leave of 100% equally among the contract rows that are not locked:
 * 30% locked and 7 other rows give each of them 10%.
 */
class EqualWeightUpdater implements RowUpdater {

    public void update(List rows) {
        double lockedPct = 0.0;
        List free = new ArrayList();
        for (Iterator it = rows.iterator(); it.hasNext();) {
            Object row = it.next();
            if (!(row instanceof ContractRow) && !(row instanceof TotalBaseRow)) {
                continue;
            }
            RebalanceRow rebalanceRow = (RebalanceRow) row;
            if (rebalanceRow.isLocked()) {
                lockedPct += RowPercents.targetPercent(rebalanceRow);
            } else if (row instanceof ContractRow) {
                free.add(rebalanceRow);
            }
        }
        if (free.isEmpty()) {
            return;
        }
        double share = Math.max(0.0, 100.0 - lockedPct) / free.size();
        for (Iterator it = free.iterator(); it.hasNext();) {
            ((RebalanceRow) it.next()).setRebalancePercent(share, false);
        }
    }
}
