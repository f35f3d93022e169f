package jclient.action;

import feature.selector.SelectorConstants;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import jclient.ClientApplication;

public class SelectorLauncher implements ActionListener {

	public SelectorLauncher() {
	}

	public SelectorLauncher(ClientApplication p0, SelectorConstants p1) {
	}

	public void actionPerformed(ActionEvent p0) {
	}
}
