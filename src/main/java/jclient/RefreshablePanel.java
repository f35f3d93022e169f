package jclient;

import javax.swing.JPanel;

public class RefreshablePanel extends JPanel {
	/** Lays the panel out again and repaints it. */
	public void refresh() {
		revalidate();
		repaint();
	}
}
