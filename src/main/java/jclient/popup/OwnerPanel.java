package jclient.popup;

import jtable.basic.FocusTarget;

public class OwnerPanel {

	public static OwnerPanel compressedViewSource(OwnerPanel p0) {
		return null;
	}

	public static OwnerPanel expandedViewSource(OwnerPanel p0) {
		return null;
	}

	public FocusTarget getFocusTarget() {
		return null;
	}

	public Object getTargetId() {
		return null;
	}

	public static OwnerPanel switchViewSource(OwnerPanel p0) {
		return null;
	}
}
