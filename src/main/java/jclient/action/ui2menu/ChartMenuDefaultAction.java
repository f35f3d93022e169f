package jclient.action.ui2menu;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import jclient.ApplicationMode;
import jclient.ClientApplication;
import trader.common.tag.ColumnTag;

public class ChartMenuDefaultAction extends AbstractAction {

	public ChartMenuDefaultAction() {
	}

	private ClientApplication app;

	public ChartMenuDefaultAction(ColumnTag p0, ApplicationMode p1, ClientApplication p2) {
		app = p2;
	}

	/** Opens a chart of the selected contract (or of a symbol asked for). */
	public void actionPerformed(ActionEvent p0) {
		new com.ib.chart.OpenChartAction(app != null ? app : ClientApplication.getInstance()).actionPerformed(p0);
	}
}
