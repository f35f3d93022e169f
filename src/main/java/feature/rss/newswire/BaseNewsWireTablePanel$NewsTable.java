/*
 * Table for the newswire panel that reads its model, table model and view mode through the owning
 * panel's static accessors and sizes itself by view mode. In compact mode the preferred height is
 * a whole number of rows picked by two flags set from outside, the minimum height shows at most
 * four rows, and scrolling moves one row at a time. In other modes the inherited sizes apply.
 */
package feature.rss.newswire;

import java.awt.Dimension;

import javax.swing.table.TableColumnModel;

import belvalio.IContentProvider;

import jtable.basic.ResizableView;
import jtable.basic.TableCellModel;

import veldaren.layout.ScrollSizeAware;
import veldaren.layout.ViewSizeProvider;
import veldaren.wintab.grid.WintabViewMode;

import trader.common.ui.ProfilableJtsTable;

class BaseNewsWireTablePanel$NewsTable extends ProfilableJtsTable implements ResizableView, ViewSizeProvider, ScrollSizeAware {
	/** in compact mode the preferred height always shows 12 rows */
	private boolean m_useNoScrollSize;
	/** in compact mode the preferred height follows the row count, kept between 8 and 12 rows */
	private boolean m_useExpandedSize;

	/**
	 * Owning panel, passed to every static accessor this table calls.
	 */
	final BaseNewsWireTablePanel panel;

	BaseNewsWireTablePanel$NewsTable(BaseNewsWireTablePanel newsWireTablePanel, TableCellModel tableModel, TableColumnModel columnModel, IContentProvider contentProvider,
			String actionColumnName, int[] columnsToIgnoreSelection) {
		super(tableModel, columnModel, contentProvider, actionColumnName, columnsToIgnoreSelection);
		this.panel = newsWireTablePanel;
	}

	@Override
	public void lockView(int extent) {
		super.lockView(extent);
		boolean hasResized = isResized();
		// After the inherited lock, a resized table whose model is empty asks the panel to lay
		// itself out again.
		if (hasResized) {
			if (BaseNewsWireTablePanel.getModel(panel).isEmpty()) {
				BaseNewsWireTablePanel.refreshLayout(panel);
			}
		}
	}

	@Override
	protected Object getRowValue(int row) {
		// Column 0 is passed to fetch the item for the row.
		return BaseNewsWireTablePanel.getModel(panel).getItemAt(row, 0);
	}

	@Override
	public int getPreferredScrollIncrement() {
		// A fixed step of 20 in other modes; compact mode scrolls by one row height instead.
		int result = 20;
		
		if (BaseNewsWireTablePanel.getViewMode(panel) == WintabViewMode.COMPACT)
		{
			result = getRowHeight();
		}
		
		return result;
	}

	@Override
	protected boolean adjustMaxWidth() {
		return true;
    }


	/**
	 * Left empty, so view width and row count hints have no effect.
	 */
	@Override
	public void adjustToViewSize(int viewWidth, int rowCount) {

	}

	@Override
	public Dimension getPrefferedViewSize() {
		Dimension result = super.getPreferredSize();
		if (BaseNewsWireTablePanel.getViewMode(panel) == WintabViewMode.COMPACT) {
			// The no-scroll flag wins over the expanded flag, and with neither the height is 8
			// rows; e.g. expanded with 3 rows gives 8 rows of height, and with 20 rows gives 12.
			if (m_useNoScrollSize) {
				result.height = calculateHeight(12);
			} else if (m_useExpandedSize) {
				int rowCount = BaseNewsWireTablePanel.getTableModel(panel).getRowCount();
				if (rowCount < 8) {
					rowCount = 8;
				} else if (rowCount > 12) {
					rowCount = 12;
				}
				
				result.height = calculateHeight(rowCount);
			} else {
				result.height = calculateHeight(8);
			}
		}
		return result;
	}

	@Override
	public Dimension getMinimumViewSize() {
		Dimension result = super.getMinimumSize();
		if (BaseNewsWireTablePanel.getViewMode(panel) == WintabViewMode.COMPACT) {
			int displayedRowCount = 4;
			// Example: 2 rows give 2 rows of height, 10 rows give 4, and an empty model gives
			// height 0.
			result.height = calculateHeight(Math.min(BaseNewsWireTablePanel.getTableModel(panel).getRowCount(), displayedRowCount));
		}
		return result;
	}
	
	@Override
	public void useNoScrollSize(boolean useNoScrollSize) {
		m_useNoScrollSize = useNoScrollSize;
	}
	
	@Override
	public void useExpandedSize(boolean useExpandedSize) {
		m_useExpandedSize = useExpandedSize;
	}
	
	private int calculateHeight(int rowCount) {
		// Plain count times row height, with nothing added for header or insets.
		return rowCount * getRowHeight();
	}

}
