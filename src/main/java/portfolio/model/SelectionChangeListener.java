/*
 * Mirrors the contract list's selection into its SelectableItems, then refreshes the wizard.
 */
package portfolio.model;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionChangeListener implements ListSelectionListener {
    final PortfolioView portfolio;
    final SelectContractsPage panel;
    
    SelectionChangeListener(final SelectContractsPage panel, final PortfolioView portfolio) {
        this.panel = panel;
        this.portfolio = portfolio;
    }
    
    @Override
    public void valueChanged(final ListSelectionEvent listSelectionEvent) {
        final boolean flag = PortfolioView.flag;
        int n = listSelectionEvent.getValueIsAdjusting() ? 1 : 0;
        if (!flag) {
            // While the selection is still adjusting the event is ignored; the final event, with
            // getValueIsAdjusting false, does the work.
            if (n != 0) {
                return;
            }
            n = listSelectionEvent.getFirstIndex();
        }
        // Walks the changed range from first to last index, setting each SelectableItem from the
        // list's current selection so that deselected rows are cleared too; elements of other
        // types are skipped.
        while (n <= listSelectionEvent.getLastIndex()) {
            final Object element = SelectContractsPage.getContractList(this.panel).getModel().getElementAt(n);
            if (flag) {
                return;
            }
            if (element instanceof SelectableItem) {
                SelectableItem.setSelected((SelectableItem)element, SelectContractsPage.getContractList(this.panel).isSelectedIndex(n));
            }
            ++n;
        }
        this.panel.getWizard().refresh();
    }
}
