/*
 * Asks the portfolio model of the owner panel's main window to refresh, whatever the event
 * carries.
 */
package feature.greekportfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
final PortfolioSettingsPanel owner;

RefreshActionListener(final PortfolioSettingsPanel owner) {
this.owner = owner;
}

public void actionPerformed(final ActionEvent e) {
PortfolioSettingsPanel.getMainWindow(this.owner).getPortfolioModel().refresh();
}
}
