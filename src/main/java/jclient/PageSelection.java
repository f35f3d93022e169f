package jclient;

public class PageSelection {

	public PageSelection() {
	}

	public PageSelection(int p0, int p1) {
	}
}
