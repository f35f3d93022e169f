package jclient;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

/**
 * The window the user works in: the focused one, else the main window.
 */
public class FrameProvider {

	public static Component getActiveWindow() {
		Component active = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		return active != null ? active : ClientApplication.getMainFrame();
	}
}
