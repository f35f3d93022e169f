package jclient;

public class BulletinContentPanel {
	public BulletinContentPanel() {
	}

	public BulletinContentPanel(ToolbarPanel a0, BulletinHolder a1, Object a2) {
	}

	public <R> R getParent() {
		return null;
	}

	public <R> R refresh() {
		return null;
	}
}
