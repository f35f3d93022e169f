package jclient.popup;

import java.awt.event.MouseEvent;

public class PopupTrigger {

	public void handleMouse(MouseEvent p0) {
	}
}
