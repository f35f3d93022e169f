package jclient.page;

import jclient.ClientApplication;

public class LayoutPage {

	public LayoutPage() {
	}

	public LayoutPage(ClientApplication p0) {
	}
}
