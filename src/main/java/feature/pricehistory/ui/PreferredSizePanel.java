/*
 * Swing panel that also acts as a SparseTablePanel, reporting a table size taken from the owner's
 * main table. Its width comes from the table header and its height from one row.
 */
package feature.pricehistory.ui;

import java.awt.Dimension;

import javax.swing.JPanel;

import veldaren.table.sparse.SparseTablePanel;

class PreferredSizePanel extends JPanel implements SparseTablePanel {

    final PriceHistoryPanel owner;

    PreferredSizePanel(final PriceHistoryPanel parent) {
        super();
        this.owner = parent;
    }

    /**
     * The size is one row tall, e.g. a 400 px wide header and 18 px rows give 400x18; it is read
     * live from the owner's table on each call.
     */
    public Dimension    getTableSize() {
        return new Dimension(
            PriceHistoryPanel.getTable(owner).getTableHeader().getWidth(),
            PriceHistoryPanel.getTable(owner).getRowHeight()
        );
    }
}
