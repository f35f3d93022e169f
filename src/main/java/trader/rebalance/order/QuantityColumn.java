/*
 * Editable column holding each row's allocation quantity, with two shared instances that differ
 * only in header tag, one for buy and one for sell, chosen by select. Cells render and edit the
 * quantity as integer text. applyEdit parses typed text with MarketRules.parseQuantity against the
 * row's session, stores it in the allocation, and notifies the model only if the value changed.
 * Untyped framework entry points cast and forward to the typed methods, and sorting uses
 * QuantityComparator over sortKey.
 */
package trader.rebalance.order;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

import jcolumn.sort.SortContext;

import ji18n.Language;

import jmarketrules.MarketRules;

import jtable.basic.BaseTableModel;
import jtable.basic.EditableColumn;
import jtable.basic.MiscCellEditor;

import trader.common.tag.ColumnTag;
import trader.common.tag.DateTimeTags;

class QuantityColumn extends EditableColumn implements IInlineProfileColumn {
	private static final Comparator comparator = new QuantityComparator();
	private static final IInlineProfileColumn buyColumn = new QuantityColumn(DateTimeTags.QUANTITY_BUY);
	private static final IInlineProfileColumn sellColumn = new QuantityColumn(DateTimeTags.QUANTITY_SELL);
	
	/**
	 * Returns the buy-tagged instance for true and the sell-tagged instance for false; the private
	 * constructor is called only for these two fields.
	 */
	static IInlineProfileColumn select(boolean buy) {
		return buy ? buyColumn : sellColumn;
	}
	
	private final ColumnTag m_tag;

	@Override
	public int preferredWidth() {
		return 90;
	}

	public String tooltip(AllocationTableModel model) {
		return Language.getText("Shares_to_Trade_tooltip");
	}

	public String getHeaderText() {
		return m_tag.displayName();
	}

	private QuantityColumn(ColumnTag tag) {
		this.m_tag = tag;
	}

	public TableCellEditor getEditor(AllocationTableModel model, AllocationRow row) {
		return MiscCellEditor.TEXT_FIELD;
	}

	public void renderEditor(AllocationTableModel model, AllocationRow row, Component component, boolean isSelected) {
		if (RebalanceSupport.mode == 0 && !(component instanceof JTextField)) {
			return;
		}
		((JTextField)component).setText(quantityText(row));
	}

	public void renderCell(AllocationTableModel model, AllocationRow row, Component component, boolean isSelected, boolean hasFocus) {
		if (RebalanceSupport.mode == 0 && !(component instanceof JLabel)) {
			return;
		}
		JLabel label = (JLabel) component;
		label.setText(quantityText(row));
		label.setHorizontalAlignment(SwingConstants.RIGHT);
	}

	public void applyEdit(AllocationTableModel model, AllocationRow row, Object object) {
		// While mode is 0, a non-String edit value is ignored; with any other mode it is cast
		// directly.
		if (RebalanceSupport.mode == 0 && !(object instanceof String)) {
			return;
		}
		int i = MarketRules.parseQuantity(((String)object).trim(), row.getSession());
		// Integer.MAX_VALUE from parseQuantity is treated as unparseable input and leaves the
		// allocation unchanged.
		if (i != Integer.MAX_VALUE) {
			double before = quantityValue(row);
			row.getAllocation().setQuantity(i);
			// Comparing before and after skips the model update when, for example, 100 is retyped
			// as 100.
			if ((before != quantityValue(row))) {
				model.updateRow(row);
			}
		}
	}

	public Comparator comparator(SortContext table) {
		return comparator;
	}
	
	private static String quantityText(AllocationRow row) {
		// The int cast truncates toward zero, so a quantity of 12.7 shows as 12.
		return String.valueOf((int) quantityValue(row));
	}

	private static double quantityValue(AllocationRow row) {
		return row.getQuantity();
	}

	/*	Untyped entry points, forwarding to the typed methods above.	*/
	@Override
	public String headerTooltip(BaseTableModel model) {
		return tooltip((AllocationTableModel) model);
	}

	@Override
	public TableCellEditor cellEditor(BaseTableModel model, Object row) {
		return getEditor((AllocationTableModel) model, (AllocationRow) row);
	}

	public void setValue(BaseTableModel model, Object row, Object value) {
		applyEdit((AllocationTableModel) model, (AllocationRow) row, value);
	}

	public void prepareEditor(BaseTableModel model, Object row, Component component, boolean isSelected) {
		renderEditor((AllocationTableModel) model, (AllocationRow) row, component, isSelected);
	}

	public void render(BaseTableModel model, Object row, Component component, boolean isSelected, boolean hasFocus) {
		renderCell((AllocationTableModel) model, (AllocationRow) row, component, isSelected, hasFocus);
	}

	static double sortKey(AllocationRow row) {
		return quantityValue(row);
	}
}
