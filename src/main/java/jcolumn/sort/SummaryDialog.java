package jcolumn.sort;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import obtator.trader.common.FocusAware;

/**
 * Sorting by the header of a table whose model is sortable: a click on a column's header sorts the
 * rows by that column, a second click on it reverses the order.
 */
public class SummaryDialog extends MouseAdapter implements FocusAware {

    private final JTable table;

    private SummaryDialog(JTable table) {
        this.table = table;
    }

    /** Listens to the table's header until destroyed. */
    public static FocusAware createSortSupport(JTable table) {
        SummaryDialog support = new SummaryDialog(table);
        JTableHeader header = table.getTableHeader();
        if (header != null) {
            header.addMouseListener(support);
        }
        return support;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        int viewColumn = table.getTableHeader().columnAtPoint(e.getPoint());
        if (viewColumn < 0) {
            return;
        }
        sortBy(table.convertColumnIndexToModel(viewColumn));
    }

    /** Sorts by the model's column, reversing the order when it is sorted by that column already. */
    public void sortBy(int column) {
        if (!(table.getModel() instanceof SortableModel)) {
            return;
        }
        SortableModel model = (SortableModel) table.getModel();
        ColumnSorter current = model.getSorter();
        ColumnSorter.Order order = ColumnSorter.Order.ASCENDING;
        if (current instanceof ColumnOrderSorter && ((ColumnOrderSorter) current).getColumn() == column
                && !current.order().isDescending()) {
            order = ColumnSorter.Order.DESCENDING;
        }
        model.setSorter(new ColumnOrderSorter(column, model.getComparator(column).comparator(null), order));
        if (table instanceof Sortable) {
            ((Sortable) table).sort();
        }
    }

    public void destroy() {
        JTableHeader header = table.getTableHeader();
        if (header != null) {
            header.removeMouseListener(this);
        }
    }
}
