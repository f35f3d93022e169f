package jclient.action.ui2menu;

import jclient.ApplicationMode;
import jclient.action.ClientProvider;
import trader.common.tag.ColumnTag;

public class ChartMenuProviderAction {

	public ChartMenuProviderAction() {
	}

	public ChartMenuProviderAction(ColumnTag p0, ApplicationMode p1, ClientProvider p2) {
	}
}
