package trader.common;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JButton;

/**
 * An action of a window's toolbar: its button, and a yes/no setting of the window that a click
 * turns over.
 */
public abstract class ToolbarActionBase extends AbstractAction {

	private final Component frame;
	private final SettingsKey key;
	private AbstractButton button;

	protected ToolbarActionBase(Component frame, SettingsKey key) {
		this.frame = frame;
		this.key = key;
	}

	public Component getFrame() {
		return frame;
	}

	public SettingsKey getKey() {
		return key;
	}

	protected AbstractButton createToolButton() {
		return new JButton(this);
	}

	/** The action's button, made on first use. */
	public AbstractButton getToolButton() {
		if (button == null) {
			button = createToolButton();
		}
		return button;
	}

	/** Turns the window's setting over; the action's listeners hear of it as a property change. */
	public void actionPerformed(ActionEvent e) {
		boolean value = key.toggle();
		firePropertyChange(key.getName(), Boolean.valueOf(!value), Boolean.valueOf(value));
	}
}
