/*
 * On any action event, reloads the contracts model of its SelectContractsPage; the event's source
 * and command are not examined.
 */
package portfolio.model;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
    final PortfolioView portfolio;
    final SelectContractsPage panel;
    
    RefreshActionListener(final SelectContractsPage panel, final PortfolioView portfolio) {
        this.panel = panel;
        this.portfolio = portfolio;
    }
    
    @Override
    public void actionPerformed(final ActionEvent actionEvent) {
        SelectContractsPage.getContractsModel(this.panel).reload();
    }
}
