package veldaren.wintab.window;

public class WindowRestorer {

	public WindowRestorer() {
	}

	public WindowRestorer(WindowTabOpener p0) {
	}
}
