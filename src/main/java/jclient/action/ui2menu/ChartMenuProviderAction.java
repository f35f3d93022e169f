package jclient.action.ui2menu;

import java.awt.event.ActionEvent;
import javax.swing.AbstractAction;
import jclient.ApplicationMode;
import jclient.action.ClientProvider;
import trader.common.tag.ColumnTag;

public class ChartMenuProviderAction extends AbstractAction {

	public ChartMenuProviderAction() {
	}

	private ClientProvider provider;

	public ChartMenuProviderAction(ColumnTag p0, ApplicationMode p1, ClientProvider p2) {
		provider = p2;
	}

	/** Runs the provider's chart action. */
	public void actionPerformed(ActionEvent p0) {
		if (provider != null && provider.getAction() != null)
			provider.getAction().actionPerformed(p0);
	}
}
