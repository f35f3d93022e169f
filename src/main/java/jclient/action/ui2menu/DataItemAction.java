package jclient.action.ui2menu;

import jclient.BulletinHolder;
import jclient.ClientApplication;
import trader.common.tag.ColumnTag;

public class DataItemAction {

	public DataItemAction() {
	}

	public DataItemAction(ColumnTag p0, ClientApplication p1, BulletinHolder p2) {
	}
}
