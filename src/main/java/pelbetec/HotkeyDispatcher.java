package pelbetec;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

public class HotkeyDispatcher implements KeyEventDispatcher {

	public static final HotkeyDispatcher INSTANCE = new HotkeyDispatcher();

	public static Object dispatch(HotkeyAction p0, HotkeyTarget p1) {
		return null;
	}

	public boolean dispatchKeyEvent(KeyEvent p0) {
		return false;
	}

	public static HotkeyTarget targetFor(Object p0) {
		return null;
	}

	public static class table {
	}
}
