package veldaren;

import javax.swing.event.PopupMenuEvent;

public class PopupMenuAdapter {

	public void popupMenuWillBecomeVisible(PopupMenuEvent p0) {
	}
}
