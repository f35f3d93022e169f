package jclient.popup;

public class BaseNewsWireTablePanel {

	public static Object accessColumnId(BaseNewsWireTablePanel p0) {
		return null;
	}

	public static Object accessPanelProvider(BaseNewsWireTablePanel p0) {
		return null;
	}

	public static Object accessTable(BaseNewsWireTablePanel p0) {
		return null;
	}

	public static void accessToggle(BaseNewsWireTablePanel p0) {
	}
}
