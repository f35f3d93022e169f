package jclient;

import javax.swing.JPanel;

public class WelcomePanel extends JPanel {
	/** Lays out and repaints the panel again. */
	public void refresh() {
		revalidate();
		repaint();
	}
}
