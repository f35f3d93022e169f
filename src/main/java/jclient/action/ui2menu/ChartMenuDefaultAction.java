package jclient.action.ui2menu;

import jclient.ApplicationMode;
import jclient.ClientApplication;
import trader.common.tag.ColumnTag;

public class ChartMenuDefaultAction {

	public ChartMenuDefaultAction() {
	}

	public ChartMenuDefaultAction(ColumnTag p0, ApplicationMode p1, ClientApplication p2) {
	}
}
