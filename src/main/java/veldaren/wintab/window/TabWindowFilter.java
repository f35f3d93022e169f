package veldaren.wintab.window;

import jclient.ErrorCodes;

public class TabWindowFilter {

	public TabWindowFilter() {
	}

	public TabWindowFilter(WindowTabOpener p0, ErrorCodes p1) {
	}
}
