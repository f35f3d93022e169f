package veldaren;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class PopupMenuAdapter implements PopupMenuListener {

	public void popupMenuCanceled(PopupMenuEvent p0) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent p0) {
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent p0) {
	}
}
