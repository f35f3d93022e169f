package jclient;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

import belvalio.WindowGroup;

public class WindowGroups {
	/** The active window joins the group (GROUP_NONE takes it out of its group). */
	public void open(Object a0) {
		Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		if (window != null)
			WindowGroup.assign(window, (WindowGroup) a0);
	}
}
