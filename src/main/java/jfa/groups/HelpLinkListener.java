package jfa.groups;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * A link in the delete help text does what the delete button does, while the button is on.
 */
class HelpLinkListener implements ActionListener
{
	final GroupSettingsPanel panel;
	final JButton button;

	HelpLinkListener(GroupSettingsPanel panel, JButton button)
	{
		this.panel = panel;
		this.button = button;
	}

	public void actionPerformed(ActionEvent e)
	{
		if (this.button.isEnabled())
		{
			this.button.doClick();
		}
	}
}
