/*
 * Empty panel whose reported size tracks the owning tape panel's table: the table header's width
 * by one row's height.
 */
package feature.tape.ui;

import java.awt.Dimension;

import javax.swing.JPanel;

import veldaren.table.sparse.SparseTablePanel;

/**
 * Empty panel sized to one row of the tape table.
 */
class TapeHeaderSpacer extends JPanel implements SparseTablePanel {

    final TapeTimeSalesPanel panel;
    
    TapeHeaderSpacer(TapeTimeSalesPanel owner) {
        panel = owner;
    }

    /**
     * Read from the table on each call, so it reflects the current column width and row height.
     */
    public Dimension getPanelSize() {
        return new Dimension(TapeTimeSalesPanel.getTable(panel).getTableHeader().getWidth(), TapeTimeSalesPanel.getTable(panel).getRowHeight());
    }
}
