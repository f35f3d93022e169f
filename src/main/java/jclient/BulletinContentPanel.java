package jclient;

import javax.swing.JPanel;

public class BulletinContentPanel extends JPanel {
	public BulletinContentPanel() {
	}

	public BulletinContentPanel(ToolbarPanel a0, BulletinHolder a1, Object a2) {
	}

	public <R> R refresh() {
		return null;
	}
}
