package veldaren.wintab.window;

public class TabClassFilter {

	public TabClassFilter() {
	}

	public TabClassFilter(WindowTabOpener p0) {
	}
}
