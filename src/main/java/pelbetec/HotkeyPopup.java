package pelbetec;

import java.awt.Component;
import javax.swing.Action;
import javax.swing.JMenuItem;

public class HotkeyPopup {

	public void add(JMenuItem p0) {
	}

	protected JMenuItem createActionComponent(Action p0) {
		return null;
	}

	public void insert(JMenuItem p0, int p1) {
	}

	public void removeAll() {
	}

	public void setInvoker(Object p0) {
	}

	public void show(Component p0, int p1, int p2) {
	}
}
