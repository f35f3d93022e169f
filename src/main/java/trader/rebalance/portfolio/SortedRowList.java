/*
 * Row model whose sort uses the table's row comparator and does nothing while the table's active
 * flag is false; ResetFlagTask sets that flag to true.
 */
package trader.rebalance.portfolio;

import java.util.Collections;
import java.util.List;

import jcolumn.sort.SortSpec;
import jcolumn.sort.SortedRowModel;

class SortedRowList extends SortedRowModel {
    final RebalanceTable owner;

    SortedRowList(RebalanceTable rebalancetable, SortSpec spec) {
        super(spec);
        owner = rebalancetable;
    }

    @Override
    public void sort() {
        if (!RebalanceTable.getActiveFlag(owner).get()) return;

        List list = getRows();
        Collections.sort(list, RebalanceTable.getRowComparator(owner));
    }

    public int insertRow(int i, SortableRow sortablerow) {
        // An index from 0 to the list size inclusive inserts directly; for example, 3 in a
        // three-row list appends. Any other index, such as -1, goes to the parent insert, and the
        // index it returns is used.
        if (i <= getRows().size() && i >= 0) {
            getRows().add(i, sortablerow);
        } else {
            i = super.insert(i, sortablerow);
        }
        return i;
    }

    @Override
    public int insert(int i, Object o) {
        return insertRow(i, (SortableRow) o);
    }
}
