package trader.common.ui;

import javax.swing.table.TableColumnModel;

import belvalio.IContentProvider;

import jtable.basic.GridTable;
import jtable.basic.TableCellModel;

/**
 * A table of a page's rows, named for the page's content; clicks on the action column and on the
 * columns to ignore do not change the selection.
 */
public class ProfilableJtsTable extends GridTable {

	private final IContentProvider contentProvider;
	private final String actionColumnName;
	private final int[] columnsToIgnoreSelection;

	public ProfilableJtsTable(TableCellModel model, TableColumnModel columnModel) {
		this(model, columnModel, null, null, new int[0]);
	}

	public ProfilableJtsTable(TableCellModel model, TableColumnModel columnModel, IContentProvider contentProvider,
			String actionColumnName, int[] columnsToIgnoreSelection) {
		super(model, columnModel);
		this.contentProvider = contentProvider;
		this.actionColumnName = actionColumnName;
		this.columnsToIgnoreSelection = columnsToIgnoreSelection == null ? new int[0] : columnsToIgnoreSelection;
	}

	public IContentProvider getContentProvider() {
		return contentProvider;
	}

	@Override
	public void changeSelection(int row, int column, boolean toggle, boolean extend) {
		int modelColumn = column < 0 ? column : convertColumnIndexToModel(column);
		for (int ignored : columnsToIgnoreSelection) {
			if (ignored == modelColumn) {
				return;
			}
		}
		if (actionColumnName != null && column >= 0 && actionColumnName.equals(getColumnName(column))) {
			return;
		}
		super.changeSelection(row, column, toggle, extend);
	}
}
