package pelbetec;

import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

public class HotkeyDispatcher implements KeyEventDispatcher {

	public static final HotkeyDispatcher INSTANCE = new HotkeyDispatcher();

	public boolean dispatchKeyEvent(KeyEvent p0) {
		return false;
	}

	public static class table {
	}
}
