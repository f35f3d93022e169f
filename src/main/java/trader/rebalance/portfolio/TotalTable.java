/*
 * Totals table shown beside the portfolio table. Rows cannot be selected, and no row is ever
 * painted as selected.
 */
package trader.rebalance.portfolio;

import jtable.basic.TableSupport;

import veldaren.TableStyles;
import veldaren.plaf.PaintSelectionProvider;

import trader.common.data.table.DataTable;
import trader.common.data.table.TableContext;
import trader.rebalance.RebalanceOwner;

public class TotalTable extends DataTable implements PaintSelectionProvider {

	private static final String TOTAL_TABLE_TITLE = "Total Table";
	/**
	 * A single shared empty array, returned on every paint request.
	 */
	private static final int[] EMPTY_ROWS = new int[] {};

	public int[] getSelectedRowsForPaint() {
		// Returning no indices means the painter highlights no rows, whatever the selection model
		// holds.
		return EMPTY_ROWS;
	}

	public TotalTable(RebalanceOwner owner, TotalTableModel model, TableContext context) {
		super(owner.getControl(), context.getTableName(), TOTAL_TABLE_TITLE, model, context, TableStyles.DEFAULT);
		TableSupport.configure(this, true);
		// Row selection is turned off after the shared table configuration has been applied.
		setRowSelectionAllowed(false);
	}
}
