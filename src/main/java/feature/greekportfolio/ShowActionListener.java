/*
 * Activates the owner panel's controller on every action, whatever the event carries.
 */
package feature.greekportfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowActionListener implements ActionListener
{
	final PortfolioSettingsPanel owner;

	ShowActionListener(final PortfolioSettingsPanel owner)
	{
        this.owner = owner;
	}

	public void actionPerformed(final ActionEvent e)
	{
        owner.getController().setActive(true);
	}
}
