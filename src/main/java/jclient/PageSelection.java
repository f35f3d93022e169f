package jclient;

/** The selected page and its selected row. */
public class PageSelection {

	private int page;
	private int row;

	public PageSelection() {
	}

	public PageSelection(int p0, int p1) {
		page = p0;
		row = p1;
	}

	public int getPage() {
		return page;
	}

	public int getRow() {
		return row;
	}
}
