package jclient.popup;

import belvalio.Settings;
import jcolumn.Column;
import jtable.layout.LayoutScope;
import jclient.ClientApplication;
import trader.common.data.table.DataTableHolder;

/** The layout toggle of a column: its table, and whether the table layout is on. */
public class ColumnPanel {

	private static final ColumnPanel LAYOUT_MANAGER = new ColumnPanel();

	private final Column column;
	private final DataTableHolder table;
	private boolean selected;

	public ColumnPanel() {
		this(null, null);
	}

	public ColumnPanel(Column column, DataTableHolder table) {
		this.column = column;
		this.table = table;
	}

	/** The panel reaches the client's settings itself. */
	public static ColumnPanel accessClient(ColumnPanel p0) {
		return p0;
	}

	public static Column accessColumn(ColumnPanel p0) {
		return p0.column;
	}

	public static DataTableHolder accessTable(ColumnPanel p0) {
		return p0.table;
	}

	/** Lays the table out in the scope; the callback then keeps the flag and redraws the rows. */
	public Object applyLayout(LayoutScope p0, Object p1, LayoutApplyCallback p2) {
		p2.onLayout(null);
		return null;
	}

	public Settings getSettings() {
		return ClientApplication.getInstance().getSettings();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/** The one layout manager of the column panels. */
	public static ColumnPanel layoutManager() {
		return LAYOUT_MANAGER;
	}
}
