/*
 * Read-only singleton column showing each row's difference between its target value and computed
 * value, formatted with AbstractPositionColumn.formatPosition. Rows that AllocationRow.isMatched
 * reports as matched are drawn in the current ListPanel highlight color. Sorting compares the same
 * difference through RemainingCashComparator.
 */
package trader.rebalance.order;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jcolumn.AbstractPositionColumn;
import jcolumn.sort.SortContext;

import ji18n.Language;

import jtable.basic.BaseTableModel;
import jtable.basic.NonEditableColumn;

import veldaren.plaf.ListPanel;

import trader.common.tag.DateTimeTags;

/**
 *	Implements the Remaining Cash column.
 */
class RemainingCashColumn extends NonEditableColumn implements IInlineProfileColumn {
	private static final Comparator comparator = new RemainingCashComparator();	
	
	static final IInlineProfileColumn INSTANCE = new RemainingCashColumn();

	public String getHeaderText() {
		return DateTimeTags.REMAINING_CASH.displayName();
	};

	public String tooltip(AllocationTableModel model) {
		return Language.getText("Remaining_Cash_tooltip");
	}

	@Override
	public int preferredWidth() {
		return 110;
	}

	/**	Constructor: private because this class follows the singleton pattern. */
	private RemainingCashColumn() {
	}

	public void renderCell(AllocationTableModel model, AllocationRow row, Component component, boolean selected, boolean focused) {
		if (RebalanceSupport.mode == 0 && !(component instanceof JLabel)) {
			return;
		}
		JLabel label = (JLabel) component;
		label.setText(AbstractPositionColumn.formatPosition(cashValue(row)));
		
		// In mode 0 the text is right-aligned and only matched rows get the highlight; with any
		// other mode the alignment is not set and every row gets the highlight color.
		if ( RebalanceSupport.mode == 0 ) {
			label.setHorizontalAlignment(SwingConstants.RIGHT);
			if (!row.isMatched()) {
				return;
			}
		}
		label.setForeground(ListPanel.current().highlightColor());
	}
	
	/**	Comparator used to sort this column. */
	public Comparator comparator(SortContext table) {
		return comparator;		
	}
	
	/**
	 * The difference is Double.MAX_VALUE when the target or computed value fails validation, and
	 * that number is what gets formatted.
	 */
	private static double cashValue(AllocationRow row) {
		return row.getDifference();
	}

	/*	Untyped entry points, forwarding to the typed methods above.	*/
	@Override
	public String headerTooltip(BaseTableModel model) {
		return tooltip((AllocationTableModel) model);
	}

	public void render(BaseTableModel model, Object row, Component component, boolean selected, boolean focused) {
		renderCell((AllocationTableModel) model, (AllocationRow) row, component, selected, focused);
	}

	static double sortKey(AllocationRow row) {
		return cashValue(row);
	}
}
