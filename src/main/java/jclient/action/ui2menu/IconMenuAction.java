package jclient.action.ui2menu;

import javax.swing.Icon;
import obtator.trader.common.tag.MenuTag;

public class IconMenuAction {

	public IconMenuAction() {
	}

	public IconMenuAction(MenuTag p0, Icon p1) {
	}
}
