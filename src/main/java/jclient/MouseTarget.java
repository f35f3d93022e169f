package jclient;

import java.awt.event.MouseEvent;

public class MouseTarget {
	public <R> R onMouseReleased(MouseEvent a0) {
		return null;
	}
}
