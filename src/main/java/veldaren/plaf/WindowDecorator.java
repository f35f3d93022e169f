package veldaren.plaf;

import javax.swing.RootPaneContainer;
import veldaren.WindowAttachment;

public class WindowDecorator {

	public void attach(WindowAttachment p0) {
	}

	public static WindowDecorator of(RootPaneContainer p0) {
		return null;
	}
}
