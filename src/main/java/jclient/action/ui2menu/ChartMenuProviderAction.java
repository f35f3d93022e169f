package jclient.action.ui2menu;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import jclient.ApplicationMode;
import jclient.action.ClientProvider;
import trader.common.tag.ColumnTag;

public class ChartMenuProviderAction extends AbstractAction {

	public ChartMenuProviderAction() {
	}

	public ChartMenuProviderAction(ColumnTag p0, ApplicationMode p1, ClientProvider p2) {
	}

	public void actionPerformed(ActionEvent p0) {
	}
}
