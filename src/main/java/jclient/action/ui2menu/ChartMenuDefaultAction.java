package jclient.action.ui2menu;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import jclient.ApplicationMode;
import jclient.ClientApplication;
import trader.common.tag.ColumnTag;

public class ChartMenuDefaultAction extends AbstractAction {

	public ChartMenuDefaultAction() {
	}

	public ChartMenuDefaultAction(ColumnTag p0, ApplicationMode p1, ClientApplication p2) {
	}

	public void actionPerformed(ActionEvent p0) {
	}
}
