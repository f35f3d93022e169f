package feature.company.fundamentals.ui;

import javax.swing.JTable;

import feature.dividends.DividendsController;

import veldaren.ContentPanel;

/**
 * The historical dividends table, header above rows, in the content container of the dividends
 * panel's popup.
 */
class DividendsTablePanel extends ContentPanel {
    final HistoricalDividendsPanel owner;

    DividendsTablePanel(HistoricalDividendsPanel owner, DividendsController controller) {
        this.owner = owner;
        JTable table = controller.getTable();
        getContentContainer().add(table.getTableHeader());
        getContentContainer().add(table);
    }
}
