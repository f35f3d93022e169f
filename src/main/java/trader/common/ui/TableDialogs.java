package trader.common.ui;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JTable;

import jclient.ClientItem;
import jclient.ErrorCodes;

import belvalio.AbstractContent;
import belvalio.PriceHistoryContent;

import feature.group.GroupWindow;

/**
 * Puts the message line of a table's contract under the table, and hands it to the table's
 * contract listener, which fills it.
 */
public class TableDialogs {

    public static final int DEFAULT_OPTIONS = 0;

    /** The table's contract is asked for when the table is attached. */
    public static void show(AbstractContent content, JTable table, GroupWindow owner, ContractListener listener, int options, boolean attach) {
        ErrorCodes contract = content instanceof PriceHistoryContent ? ((PriceHistoryContent) content).getContract() : null;
        ClientItem item = new ClientItem(contract);
        Container parent = table.getParent();
        if (parent != null && parent.getLayout() instanceof BorderLayout) {
            java.awt.Component old = ((BorderLayout) parent.getLayout()).getLayoutComponent(BorderLayout.PAGE_END);
            if (old instanceof ClientItem) {
                parent.remove(old);
            } else {
                // the table and its line get a box of their own: a line at the end of the table's
                // parent would take the place below the table (the price history's today's row)
                javax.swing.JPanel box = new javax.swing.JPanel(new BorderLayout());
                box.setOpaque(false);
                parent.add(box, ((BorderLayout) parent.getLayout()).getConstraints(table), parent.getComponentZOrder(table));
                box.add(table, BorderLayout.CENTER);
                parent = box;
            }
            parent.add(item, BorderLayout.PAGE_END);
            parent.getParent().validate();
        }
        listener.onContractChanged(item);
        if (attach) {
            listener.onRequested();
        }
        listener.refresh();
    }
}
