package veldaren.plaf;

import javax.swing.JMenuBar;

public class BladePanel {

	public void clear() {
	}

	public void setMenuBar(JMenuBar p0) {
	}
}
