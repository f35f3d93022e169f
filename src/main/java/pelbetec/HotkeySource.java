package pelbetec;

public class HotkeySource {

	/** The component that has the keyboard focus, where a hotkey comes from; none when no window of the program has it. */
	public static Object current() {
		return java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	}
}
