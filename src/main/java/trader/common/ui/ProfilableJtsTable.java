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
	private int lockedExtent;
	private boolean resized;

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

	/**
	 * Locks the view to the given extent (in pixels); the view counts as resized when the extent
	 * differs from the one locked before.
	 */
	public void lockView(int extent) {
		resized = extent != lockedExtent;
		lockedExtent = extent;
	}

	public boolean isResized() {
		return resized;
	}

	/** The row object of a view row. */
	protected Object getRowValue(int row) {
		return getGridModel().getRowValue(convertRowIndexToModel(row), 0);
	}

	@Override
	public Object getSelectedItem() {
		int row = getSelectedRow();
		return row < 0 ? null : getRowValue(row);
	}

	/** How far one step of the scroll bar moves: one row. */
	public int getPreferredScrollIncrement() {
		return getRowHeight();
	}

	@Override
	public int getScrollableUnitIncrement(java.awt.Rectangle visibleRect, int orientation, int direction) {
		if (orientation == javax.swing.SwingConstants.VERTICAL) {
			return getPreferredScrollIncrement();
		}
		return super.getScrollableUnitIncrement(visibleRect, orientation, direction);
	}

	/** Whether the last column takes the width the others leave. */
	protected boolean adjustMaxWidth() {
		return false;
	}

	@Override
	public void addNotify() {
		super.addNotify();
		if (adjustMaxWidth()) {
			setAutoResizeMode(AUTO_RESIZE_LAST_COLUMN);
		}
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
