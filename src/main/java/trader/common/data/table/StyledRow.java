package trader.common.data.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.UIManager;

import jclient.ECRow;
import jclient.ErrorCodes;

import jtable.basic.IColumn;
import jtable.jtsrow.RowContext;

/**
 * A row of a table that sets the look of its own cells: the colours of its style and the rule by
 * which they stand against the selection.
 */
public class StyledRow implements ECRow {

	/** A row's foreground and background. */
	public static class RowStyle {
		private final Color foreground;
		private final Color background;

		public RowStyle(Color foreground, Color background) {
			this.foreground = foreground;
			this.background = background;
		}

		public Color getForeground() {
			return foreground;
		}

		public Color getBackground() {
			return background;
		}
	}

	private final Object owner;
	private final ErrorCodes contract;
	private RowStyle colors = new RowStyle(UIManager.getColor("Table.foreground"), UIManager.getColor("Panel.background"));

	public StyledRow(Object owner, ErrorCodes contract) {
		this.owner = owner;
		this.contract = contract;
	}

	public Object getOwner() {
		return owner;
	}

	public ErrorCodes getContract() {
		return contract;
	}

	public RowStyle getColors() {
		return colors;
	}

	public void setColors(RowStyle colors) {
		this.colors = colors;
	}

	public boolean isCellEditable(RowContext context, IColumn column) {
		return true;
	}

	/** The cell takes the row's colours; a protected background stays when the row is selected. */
	public void customize(RowContext context, IColumn column, Component component, boolean selected, boolean focused) {
		if (component instanceof JComponent) {
			((JComponent) component).setOpaque(true);
		}
		if (!selected || getColoringRule() == RowColoringRule.BG_PROTECTED) {
			component.setForeground(colors.getForeground());
			component.setBackground(colors.getBackground());
		}
	}

	public RowColoringRule getColoringRule() {
		return RowColoringRule.DEFAULT;
	}
}
