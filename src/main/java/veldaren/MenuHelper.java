package veldaren;

import javax.swing.AbstractButton;

public class MenuHelper {

	public MenuHelper() {
	}

	public MenuHelper(TabPopupMenu p0) {
	}

	public AbstractButton buttonAt(int p0) {
		return null;
	}

	public int count() {
		return 0;
	}
}
