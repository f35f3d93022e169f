package veldaren;

import obtator.veldaren.WindowName;

public class WindowBinding extends WindowAttachment {

	public WindowBinding() {
	}

	public WindowBinding(BaseDialog p0, BaseDialog p1, WindowName p2) {
	}
}
