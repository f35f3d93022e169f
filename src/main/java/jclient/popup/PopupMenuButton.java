package jclient.popup;

public class PopupMenuButton {

	public static Object accessAction(PopupMenuButton p0) {
		return null;
	}

	public static Object accessMenuSupport(PopupMenuButton p0) {
		return null;
	}

	public void doClick() {
	}

	public boolean getMenuCount() {
		return false;
	}

	public Object getModel() {
		return null;
	}
}
