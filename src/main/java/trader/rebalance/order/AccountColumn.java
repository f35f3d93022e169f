/*
 * Read-only singleton column of the allocation table that shows each row's account name as plain
 * text. The table framework calls the untyped render and headerTooltip entry points. These cast to
 * AllocationTableModel and AllocationRow and forward to the typed methods. Sorting uses the shared
 * AccountComparator, which reads the same text through sortKey.
 */
package trader.rebalance.order;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.JLabel;

import jcolumn.sort.SortContext;

import ji18n.Language;

import jtable.basic.BaseTableModel;
import jtable.basic.NonEditableColumn;

import trader.common.tag.DateTimeTags;

/**
 *	Implements the Account column.
 */
class AccountColumn extends NonEditableColumn implements IInlineProfileColumn {
	private static final Comparator comparator = new AccountComparator();
	
	static final IInlineProfileColumn INSTANCE = new AccountColumn();

	public String tooltip(AllocationTableModel model) {
		return Language.getText("Inline_Profile_Account_tooltip");
	}
	
	public String getHeaderText() {
		return DateTimeTags.ACCOUNT.displayName();
	}

	@Override
	public int preferredWidth() {
		return 110;
	}

	/**	Constructor: private because this class follows the singleton pattern. */
	private AccountColumn() {
	}

	public void renderCell(AllocationTableModel model, AllocationRow row, Component component, boolean isSelected, boolean hasFocus) {
		// While RebalanceSupport.mode is 0, a component that is not a JLabel is left untouched;
		// with any other mode the check is skipped and the component is cast directly.
		if (RebalanceSupport.mode == 0 && !(component instanceof JLabel)) {
			return;
		}
		((JLabel)component).setText(accountName(row));
	}
	
	/**	Comparator used to sort this column. */
	public Comparator comparator(SortContext table) {
		return comparator;
	}

	private static String accountName(AllocationRow row) {
		return row.getAccountName();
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
	 * Exposes the displayed account name so that AccountComparator sorts on exactly the text shown
	 * in the cell.
	 */
	static String sortKey(AllocationRow row) {
		return accountName(row);
	}
}
