package jclient;

public class LayoutAutoSaver {

	public LayoutAutoSaver() {
	}

	public LayoutAutoSaver(ClientApplication p0, LayoutSaveStrategy p1) {
	}

	public void start() {
	}
}
