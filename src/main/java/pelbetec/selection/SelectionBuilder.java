package pelbetec.selection;

import java.util.ArrayList;
import java.util.List;

import jclient.ErrorCodes;
import jclient.OrderRow;

/**
 * Turns a table's selected rows into the selections its window group hears: one per row that
 * has a contract, with the row's order.
 */
public class SelectionBuilder {

    public static CompleteFiltersTask[] build(OrderRow[] rows, SelectionProvider provider, Object source) {
        List<CompleteFiltersTask> selections = new ArrayList<CompleteFiltersTask>();
        SelectionSource selectionSource = source instanceof SelectionSource ? (SelectionSource) source : null;
        if (rows != null) {
            for (OrderRow row : rows) {
                ErrorCodes contract = row == null ? null : row.getContract();
                if (contract == null) {
                    continue;
                }
                selections.add(new CompleteFiltersTask(contract, row.getOrder(), selectionSource));
            }
        }
        return selections.toArray(new CompleteFiltersTask[selections.size()]);
    }
}
