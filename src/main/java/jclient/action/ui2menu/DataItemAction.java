package jclient.action.ui2menu;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import jclient.BulletinHolder;
import jclient.ClientApplication;
import trader.common.tag.ColumnTag;

public class DataItemAction extends AbstractAction {

	public DataItemAction() {
	}

	public DataItemAction(ColumnTag p0, ClientApplication p1, BulletinHolder p2) {
	}

	public void actionPerformed(ActionEvent p0) {
	}
}
