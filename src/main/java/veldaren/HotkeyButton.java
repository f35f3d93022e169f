package veldaren;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button that a hotkey of its window presses.
 */
public class HotkeyButton extends JButton {

	public HotkeyButton(Action action) {
		super(action);
	}
}
