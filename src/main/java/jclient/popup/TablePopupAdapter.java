package jclient.popup;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JTable;

import jclient.CustomTable;

import jcolumn.Column;

import pelbetec.selection.Context;

import trader.common.data.table.DataTable;

/**
 * The right click menu of a data table, with Copy (the selected rows) and Copy All (every row)
 * as tab separated text of the shown cells.
 */
public abstract class TablePopupAdapter extends PopupAdapter {

    private final CustomTable table;
    private final JMenuItem extraItem;
    private final Context context;
    private JMenuItem copyItem;
    private JMenuItem copyAllItem;
    private int popupColumn = -1;

    protected TablePopupAdapter(CustomTable table, JMenuItem extraItem, Context context) {
        this.table = table;
        this.extraItem = extraItem;
        this.context = context;
    }

    public DataTable getDataTable() {
        return table;
    }

    public Context getContext() {
        return context;
    }

    public JMenuItem getExtraItem() {
        return extraItem;
    }

    public JMenuItem getCopyItem() {
        if (copyItem == null) {
            copyItem = new JMenuItem("Copy");
            copyItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    copy(getDataTable(), getDataTable().getSelectedRows());
                }
            });
        }
        return copyItem;
    }

    public JMenuItem getCopyAllItem() {
        if (copyAllItem == null) {
            copyAllItem = new JMenuItem("Copy All");
            copyAllItem.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    JTable t = getDataTable();
                    int[] rows = new int[t.getRowCount()];
                    for (int i = 0; i < rows.length; i++) {
                        rows[i] = i;
                    }
                    copy(t, rows);
                }
            });
        }
        return copyAllItem;
    }

    /** The rows' shown text, a line a row and a tab between cells, goes to the clipboard. */
    public static String copy(JTable t, int[] rows) {
        String text = toText(t, rows);
        try {
            Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
        } catch (RuntimeException e) {
            // no clipboard on this display
        }
        return text;
    }

    public static String toText(JTable t, int[] rows) {
        StringBuilder sb = new StringBuilder();
        for (int row : rows) {
            for (int col = 0; col < t.getColumnCount(); col++) {
                if (col > 0) {
                    sb.append('\t');
                }
                java.awt.Component c = t.prepareRenderer(t.getCellRenderer(row, col), row, col);
                if (c instanceof javax.swing.JLabel) {
                    String text = ((javax.swing.JLabel) c).getText();
                    sb.append(text == null ? "" : text);
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }

    /** The column under the click; null over a column that is not a layout column. */
    protected Column getColumnAt(MouseEvent event) {
        JTable t = getDataTable();
        java.awt.Point p = javax.swing.SwingUtilities.convertPoint(event.getComponent(), event.getPoint(), t);
        popupColumn = t.columnAtPoint(p);
        if (popupColumn < 0) {
            return null;
        }
        Object id = t.getColumnModel().getColumn(popupColumn).getIdentifier();
        return id instanceof Column ? (Column) id : null;
    }
}
