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

import trader.common.tag.DateTimeTags;

/**
 *	Implements the Position column.
 */
class PositionColumn extends NonEditableColumn implements IInlineProfileColumn {
	/**
	 * A stateless comparator shared by every table that shows this column.
	 */
	private static final Comparator comparator = new PositionComparator();

	/**
	 * The single shared instance; the constructor is private.
	 */
	static final IInlineProfileColumn INSTANCE = new PositionColumn();

	/**
	 * Builds an appropriate tooltip for the column.
	 * 
	 * @return	A string with the tooltip.
	 */
	public String tooltip(AllocationTableModel model) {
		return Language.getText("Inline_Profile_Position_tooltip");
	}

	public String getHeaderText() {
		return DateTimeTags.POSITION.displayName();
	}
	
	@Override
	public int preferredWidth() {
		return 60;
	}

	/**	Constructor: private because this class follows the singleton pattern. */
	private PositionColumn() {
	}

	public void renderCell(AllocationTableModel model, AllocationRow row, Component component, boolean isSelected, boolean hasFocus) {
		// While mode is 0, a renderer component that is not a JLabel is skipped. Otherwise the
		// cast below runs unchecked.
		if (RebalanceSupport.mode == 0 && !(component instanceof JLabel)) {
			return;
		}
		JLabel label = (JLabel) component;
		// Shows the row's market value, formatted as a position amount.
		label.setText(AbstractPositionColumn.formatPosition(positionValue(row)));
		label.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	
	/**	Comparator used to sort this column. */
	public Comparator comparator(SortContext table) {
		return comparator;
	}
	
	/**
	 * The position is the account's market value, which is 0 when the market value is not valid.
	 */
	private static double positionValue(AllocationRow row) {
		return row.getMarketValue();
	}

	/*	Untyped entry points, forwarding to the typed methods above.	*/
	@Override
	public String headerTooltip(BaseTableModel model) {
		return tooltip((AllocationTableModel) model);
	}

	public void render(BaseTableModel model, Object row, Component component, boolean isSelected, boolean hasFocus) {
		renderCell((AllocationTableModel) model, (AllocationRow) row, component, isSelected, hasFocus);
	}

	/**
	 * Shared with PositionComparator, so the sort order follows the displayed value.
	 */
	static double sortKey(AllocationRow row) {
		return positionValue(row);
	}
}
