package jclient.popup;

import jcolumn.Column;

public class BaseNewsWireTablePanel {

	public static Object accessColumnId(BaseNewsWireTablePanel p0) {
		return null;
	}

	public static Object accessPanelProvider(BaseNewsWireTablePanel p0) {
		return null;
	}

	public static BaseNewsWireTablePanel accessTable(BaseNewsWireTablePanel p0) {
		return null;
	}

	public static void accessToggle(BaseNewsWireTablePanel p0) {
	}

	public BaseNewsWireTablePanel columnLayout() {
		return null;
	}

	public Column findColumn(Object p0) {
		return null;
	}

	public Object getComponent() {
		return null;
	}
}
