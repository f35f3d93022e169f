package jclient.status;

import feature.desktop.FrameOwner;
import javax.swing.JComponent;
import javax.swing.text.View;

public class StatusEntry {

	public StatusEntry() {
	}

	public StatusEntry(FrameOwner p0) {
	}

	public JComponent getView() {
		return null;
	}

	protected void onDefault() {
	}

	protected void onShow() {
	}
}
