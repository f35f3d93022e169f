package veldaren.plaf;

import javax.swing.JMenuBar;
import javax.swing.JRootPane;

public class BladePanel {

	public void clear() {
	}

	public void setMenuBar(JMenuBar p0) {
	}

	public void setRootPane(JRootPane p0) {
	}
}
