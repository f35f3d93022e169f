/*
 * Applies the owner panel's settings, then refreshes its controller if the saved value now differs
 * from the model's current value or PortfolioFlags.bypass is set; a PriceException is shown as an
 * error over the main window's frame.
 */
package feature.greekportfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jutils.Logger;

import trader.common.PriceException;

class ApplyActionListener implements ActionListener
{
	final PortfolioSettingsPanel owner;

	ApplyActionListener(final PortfolioSettingsPanel owner)
	{
        this.owner = owner;
	}

	public void actionPerformed(final ActionEvent e)
	{
		try
		{
            // Applying first means the comparison below sees the newly saved value; if this
            // throws, no refresh happens.
            PortfolioSettingsPanel.applySettings(owner);

            // refresh only when the value really changed
            if (PortfolioFlags.bypass || !Logger.areEqual(PortfolioSettingsPanel.getSettings(owner).getSavedValue(), owner.getModel().getCurrentValue()))
                owner.getController().refresh();
		}
		catch (PriceException e1)
		{
			Logger.showError(PortfolioSettingsPanel.getMainWindow(owner).getFrame().getWindow(), e1.getMessage());
		}
	}
}
