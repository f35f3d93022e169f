package jfa.ui;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class JfaView extends ManagedWindow implements ManagedWindow {

	public JfaView() {
	}

	public JfaView(ClientApplication p0) {
	}
}
