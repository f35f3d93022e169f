package veldaren.plaf;

import javax.swing.JPanel;

public class Item extends JPanel {

	/** Lets go of what the item shows. */
	public void destroy() {
		removeAll();
	}

	/** Lays out and repaints what the item shows. */
	public void refresh() {
		revalidate();
		repaint();
	}

	/** An inactive item takes no input. */
	public void setActive(boolean p0) {
		setEnabled(p0);
	}
}
