package pelbetec.selection;

import java.awt.Component;

public class SelectionMenu {

	public SelectionMenu() {
	}

	public SelectionMenu(SelectionItem[] p0, Context p1, Component p2) {
	}

	public void setMenuContext(MenuContext p0) {
	}
}
