package feature.greekportfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A chosen or typed value is rewritten in the number format.
 */
class ReformatActionListener implements ActionListener
{
	final NumberComboBox owner;

	ReformatActionListener(final NumberComboBox owner)
	{
		this.owner = owner;
	}

	public void actionPerformed(final ActionEvent e)
	{
		NumberComboBox.reformat(owner);
	}
}
