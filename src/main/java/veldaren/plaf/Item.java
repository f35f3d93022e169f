package veldaren.plaf;

import javax.swing.JPanel;

public class Item extends JPanel {

	public void destroy() {
	}

	public void refresh() {
	}

	public void setActive(boolean p0) {
	}
}
