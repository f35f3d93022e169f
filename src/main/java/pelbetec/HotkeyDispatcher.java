package pelbetec;

import java.awt.KeyEventDispatcher;

public class HotkeyDispatcher implements KeyEventDispatcher {

	public static final HotkeyDispatcher INSTANCE = new HotkeyDispatcher();
}
