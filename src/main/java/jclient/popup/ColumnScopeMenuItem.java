package jclient.popup;

import jclient.CustomTable;
import jcolumn.AggregateColumn;
import jcolumn.Column;
import jcolumn.FilterColumn;
import trader.common.tag.ColumnTag;

public class ColumnScopeMenuItem {

	public ColumnScopeMenuItem() {
	}

	public ColumnScopeMenuItem(boolean p0, ColumnTag p1, ColumnTag p2, Class<AggregateColumn> p3) {
	}

	public ColumnScopeMenuItem(boolean p0, ColumnTag p1, ColumnTag p2, Class<FilterColumn> p3) {
	}

	public void update(Column p0, CustomTable p1) {
	}
}
