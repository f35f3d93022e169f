package jclient.popup;

public class OwnerPanel {

	public static Object compressedViewSource(OwnerPanel p0) {
		return null;
	}

	public static Object expandedViewSource(OwnerPanel p0) {
		return null;
	}

	public static Object switchViewSource(OwnerPanel p0) {
		return null;
	}
}
