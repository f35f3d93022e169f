package jclient.action;

import feature.selector.SelectorConstants;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import jclient.ClientApplication;

/** Records the use of the feature when its menu item is chosen. */
public class SelectorLauncher implements ActionListener {

	private ClientApplication app;
	private SelectorConstants feature;

	public SelectorLauncher() {
	}

	public SelectorLauncher(ClientApplication p0, SelectorConstants p1) {
		app = p0;
		feature = p1;
	}

	public void actionPerformed(ActionEvent p0) {
		app.usageTracker().record(feature);
	}
}
