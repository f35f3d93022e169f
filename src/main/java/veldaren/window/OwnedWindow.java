package veldaren.window;

import java.awt.Window;

public class OwnedWindow {
	public OwnedWindow() {
	}

	public OwnedWindow(Window a0) {
	}
}
