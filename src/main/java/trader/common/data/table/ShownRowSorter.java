package trader.common.data.table;

import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;

/**
 * Shows the rows of a row model that it says are shown, in the model's order: the view does not
 * sort them itself.
 */
class ShownRowSorter extends TableRowSorter<javax.swing.table.TableModel> {

	ShownRowSorter(final DataTable model) {
		super(model);
		setSortsOnUpdates(false);
		setRowFilter(new RowFilter<javax.swing.table.TableModel, Integer>() {
			public boolean include(Entry<? extends javax.swing.table.TableModel, ? extends Integer> entry) {
				return model.isRowShown(entry.getIdentifier().intValue());
			}
		});
	}

	public boolean isSortable(int column) {
		return false;
	}

	public void toggleSortOrder(int column) {
		// the model keeps the order of its rows
	}
}
