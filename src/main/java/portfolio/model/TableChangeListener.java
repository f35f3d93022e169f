/*
 * Refreshes the page's wizard after every table model change; while getWizard returns null the
 * change is ignored, so the page can receive table events before it is attached to a wizard.
 */
package portfolio.model;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class TableChangeListener implements TableModelListener {
    final CurrencyTransferPage panel;
    
    TableChangeListener(final CurrencyTransferPage panel) {
        this.panel = panel;
    }
    
    @Override
    public void tableChanged(final TableModelEvent tableModelEvent) {
        feature.wizard.Wizard wizard = this.panel.getWizard();
        if (!PortfolioView.flag) {
            if (wizard == null) {
                return;
            }
            wizard = this.panel.getWizard();
        }
        wizard.refresh();
    }
}
