package veldaren;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button that runs its action; its text is the action's name or the given one.
 */
public class ActionButton extends JButton {

	public ActionButton(Action action) {
		super(action);
	}

	public ActionButton(Action action, String text) {
		super(action);
		setText(text);
	}
}
