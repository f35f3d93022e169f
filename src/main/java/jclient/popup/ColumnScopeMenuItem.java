package jclient.popup;

import javax.swing.JCheckBoxMenuItem;
import jclient.CustomTable;
import jcolumn.AggregateColumn;
import jcolumn.Column;
import jcolumn.FilterColumn;
import trader.common.tag.ColumnTag;

public class ColumnScopeMenuItem extends JCheckBoxMenuItem {

	public ColumnScopeMenuItem(boolean p0, ColumnTag p1, ColumnTag p2, Class p3) {
	}

	public void update(Column p0, CustomTable p1) {
	}
}
