package feature.rss.details;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.MouseListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import jclient.ErrorCodes;

import jtable.basic.CorporateHotkeyEntry;
import jtable.basic.GridTable;
import jtable.basic.TableCellModel;
import jtable.basic.TextRenderer;

/**
 * The contract list of the selection dialog: a narrow marker column and the contracts'
 * descriptions; the selected row is the choice (the first one until the user picks another).
 */
class ColumnRendererFactory extends JPanel {

    /** Renders the list's cells; texts too wide for a column are cut with "...". */
    static class Renderer extends TextRenderer {

        String getStringValue(int width, String text) {
            if (text == null) {
                return "";
            }
            FontMetrics fm = getFontMetrics(getFont());
            if (width <= 0 || fm.stringWidth(text) <= width) {
                return text;
            }
            int end = text.length();
            while (end > 0 && fm.stringWidth(text.substring(0, end) + "...") > width) {
                end--;
            }
            return text.substring(0, end) + "...";
        }

        /** The tooltip of a contract's cell: its text, with the contract's exchange and currency. */
        String getCellToolTipStringValue(String text, ErrorCodes contract) {
            if (contract == null || ErrorCodes.isEmpty(contract)) {
                return text;
            }
            return text + " (" + contract.describe(false).trim() + ")";
        }
    }

    private static final Renderer RENDERER = new Renderer();

    private final TableCellModel model;
    private final GridTable table;

    static Renderer getRenderer() {
        return RENDERER;
    }

    ColumnRendererFactory(Collection entries) {
        super(new BorderLayout());
        CorporateHotkeyEntry columns = new CorporateHotkeyEntry();
        columns.add(new ContractListSelectionPanel$DummyColumn());
        columns.add(new ContractListSelectionPanel$SymbolColumn());
        model = new TableCellModel(columns);
        Iterator iter = entries.iterator();
        while (iter.hasNext()) {
            model.addRow(iter.next());
        }
        table = new GridTable(model, columns.createColumnModel());
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        if (model.getRowCount() > 0) {
            table.setRowSelectionInterval(0, 0);
        }
        JScrollPane scroller = new JScrollPane(table);
        scroller.setPreferredSize(new Dimension(235, Math.min(10, Math.max(3, model.getRowCount())) * table.getRowHeight() + 4));
        add(scroller, BorderLayout.CENTER);
    }

    ErrorCodes getSelectedValue() {
        int row = table.getSelectedRow();
        return row < 0 ? null : (ErrorCodes) model.getItem(row, -1);
    }

    /** A listener of the panel hears the list's clicks. */
    @Override
    public synchronized void addMouseListener(MouseListener l) {
        super.addMouseListener(l);
        if (table != null) {
            table.addMouseListener(l);
        }
    }

    @Override
    public synchronized void removeMouseListener(MouseListener l) {
        super.removeMouseListener(l);
        if (table != null) {
            table.removeMouseListener(l);
        }
    }
}
