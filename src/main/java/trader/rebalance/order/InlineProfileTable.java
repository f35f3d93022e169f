package trader.rebalance.order;

import java.awt.Dimension;

import javax.swing.ListSelectionModel;

import jcolumn.sort.Sortable;
import jcolumn.sort.SummaryDialog;

import trader.common.ui.JtsEditableTable;

import obtator.trader.common.FocusAware;

/**
 * Editable allocation table that sorts through its model and caps its preferred viewport height.
 */
public class InlineProfileTable extends JtsEditableTable implements Sortable {
	/**
	 * The viewport grows with the row count up to this many rows, and scrolls beyond it.
	 */
	private static final int MAX_VISIBLE_ROWS = 20;
	
	private final AllocationTableModel m_model;
	private final FocusAware m_sortSupport;

	/**
	 *	Prepares a new Inline Profile table
	 */
	public InlineProfileTable(AllocationTableModel model) {
		super(model, model.createColumnModel());
		m_model = model;
		// Sort support is created against this table and must be released in destroy().
		m_sortSupport = SummaryDialog.createSortSupport(this);
		setRowSelectionAllowed(true);
		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		setFont(control().style().font());
	}
	
	/**
	 * Returns the preferred size of the viewport for this table.
	 * 
	 * @return A Dimension object containing the preferred size of the viewport.
	 * @see	{@link JTable#getPreferredScrollableViewportSize()}
	 */
	@Override
	public Dimension getPreferredScrollableViewportSize() {
		Dimension h = getPreferredSize();
		if ( RebalanceSupport.mode == 0 ) {
			// Example: with 35 rows of 16 px, the height is min(35, 20) * 16 = 320. The width
			// keeps the preferred table width. In any other mode, the full preferred size is used.
			h = (h != null) ? new Dimension(h.width, Math.min(this.getRowCount(), MAX_VISIBLE_ROWS) * getRowHeight()) : null;
		}
		return h;
	}

	/*	Inherit doc from interface	*/
	public void sort() {
		// Sorting is delegated to the model, which owns the row order.
		m_model.resort();
	}

	/**
	 * Frees allocated resources and removes listeners.
	 */
	@Override
	public void destroy() {
		// Sort support is released before the superclass tears down the table.
		m_sortSupport.destroy();
		super.destroy();
	}
}
