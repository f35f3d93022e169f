package jfa.ui;

import jclient.ClientApplication;
import trader.common.factory.ManagedWindow;

public class JfaView implements ManagedWindow {

	public JfaView() {
	}

	public JfaView(ClientApplication p0) {
	}
}
