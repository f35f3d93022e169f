package feature.greekportfolio;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Leaving the box rewrites its value in the number format.
 */
class ReformatFocusListener implements FocusListener
{
	final NumberComboBox owner;

	ReformatFocusListener(final NumberComboBox owner)
	{
		this.owner = owner;
	}

	public void focusGained(final FocusEvent e)
	{
	}

	public void focusLost(final FocusEvent e)
	{
		NumberComboBox.reformat(owner);
	}
}
