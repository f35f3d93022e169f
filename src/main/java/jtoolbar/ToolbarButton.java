package jtoolbar;

import javax.swing.Action;

import trader.common.ActionContext;

import veldaren.HotkeyButton;

/**
 * A button of a tool bar: the action it runs, its icon and its text.
 */
public class ToolbarButton extends HotkeyButton {

	public ToolbarButton(Action action, ActionContext icon, String text) {
		super(action);
		if (icon != null) {
			setIcon(icon.getIcon());
			setDisabledIcon(icon.disabledIcon());
		}
		setText(text);
		setToolTipText(text);
		setFocusable(false);
	}

	/** The button the hotkey presses: this one. */
	public HotkeyButton getHotkeyButton() {
		return this;
	}
}
