package trader.common.quote;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.AbstractTableModel;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.MarketData;

import jmarketrules.MarketRules;

import jutils.Logger;

import trader.common.hotkey.HotkeyContext;

/**
 * The quote of one contract over a market data window: its title and one row with the bid and
 * ask with their sizes, the last price and size, the change and the volume, kept up to date.
 */
public class QuotePanel extends JPanel implements ActionListener {

    private static final String[] COLUMNS = { "Symbol", "Bid Size", "Bid", "Ask", "Ask Size", "Last", "Last Size", "Change", "Volume" };

    /** The title line over the quote. */
    public static class TitlePanel extends JPanel {
        private final JLabel label = new JLabel();

        TitlePanel() {
            super(new BorderLayout());
            add(label, BorderLayout.WEST);
        }

        public void setBackgroundColor(Color color) {
            setBackground(color);
            if (color != null) {
                label.setForeground(color.getRed() + color.getGreen() + color.getBlue() < 384 ? Color.WHITE : Color.BLACK);
            }
        }

        public void setText(String text) {
            label.setText(text);
        }

        public String getText() {
            return label.getText();
        }
    }

    /** The table of the quote row. */
    public static class QuoteTable extends JTable {
        private static final Color PINK = new Color(255, 228, 232);
        private Color normal;

        QuoteTable(AbstractTableModel model) {
            super(model);
            normal = getBackground();
        }

        /** A pink background marks a quote that is not live. */
        public void goPink(boolean pink) {
            setBackground(pink ? PINK : normal);
        }

        public void setBackground(Color color) {
            super.setBackground(color);
            if (color != null && !PINK.equals(color)) {
                normal = color;
            }
        }
    }

    private final ClientApplication app;
    private final Window owner;
    private final Object config;
    private final Object listener;
    private final HotkeyContext hotkeys;
    private final List categories = new ArrayList();
    private final TitlePanel titlePanel = new TitlePanel();
    private final QuoteModel model = new QuoteModel();
    private final QuoteTable table = new QuoteTable(model);
    private final Timer timer = new Timer(500, this);
    private ErrorCodes contract = ErrorCodes.NONE;

    public QuotePanel(ClientApplication app, Window owner, Object config, Object listener, HotkeyContext hotkeys) {
        super(new BorderLayout());
        this.app = app;
        this.owner = owner;
        this.config = config;
        this.listener = listener;
        this.hotkeys = hotkeys;
        table.setRowSelectionAllowed(false);
        table.getColumnModel().getColumn(0).setCellRenderer(new javax.swing.table.DefaultTableCellRenderer() {
            protected void setValue(Object value) {
                setText(value instanceof ErrorCodes ? ((ErrorCodes) value).getSymbol() : value == null ? "" : value.toString());
            }
        });
        table.getTableHeader().setReorderingAllowed(false);
        JScrollPane scroll = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scroll.setPreferredSize(new java.awt.Dimension(400, table.getRowHeight() * 2 + 6));
        add(titlePanel, BorderLayout.NORTH);
        add(scroll, BorderLayout.CENTER);
        timer.start();
    }

    public Window getOwnerWindow() {
        return owner;
    }

    public HotkeyContext getHotkeyContext() {
        return hotkeys;
    }

    public Object getListener() {
        return listener;
    }

    public void addHotkeyCategory(Object category) {
        categories.add(category);
    }

    public List getHotkeyCategories() {
        return categories;
    }

    public QuoteTable getQuoteTable() {
        return table;
    }

    public TitlePanel getTitlePanel() {
        return titlePanel;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public void setContract(ErrorCodes contract) {
        this.contract = contract == null ? ErrorCodes.NONE : contract;
        titlePanel.setText(ErrorCodes.isEmpty(this.contract) ? "" : this.contract.getDisplayName());
        model.fireTableDataChanged();
    }

    public void clear() {
        model.fireTableDataChanged();
    }

    public void destroy() {
        timer.stop();
        contract = ErrorCodes.NONE;
    }

    /** The quote is read again. */
    public void actionPerformed(ActionEvent e) {
        if (!ErrorCodes.isEmpty(contract) && isShowing()) {
            model.fireTableRowsUpdated(0, 0);
        }
    }

    /** The texts of the quote row, as the columns show them. */
    public static String[] describe(ErrorCodes contract) {
        String[] row = new String[COLUMNS.length];
        MarketData data = ErrorCodes.isEmpty(contract) ? null : contract.getMarketData();
        row[0] = ErrorCodes.isEmpty(contract) ? "" : contract.getSymbol();
        if (data == null) {
            for (int i = 1; i < row.length; i++) {
                row[i] = "";
            }
            return row;
        }
        MarketRules rules = contract.getMarketRules();
        row[1] = data.getBidSize() > 0 ? String.valueOf(data.getBidSize()) : "";
        row[2] = data.hasBid() ? price(rules, data.getBid()) : "";
        row[3] = data.hasAsk() ? price(rules, data.getAsk()) : "";
        row[4] = data.getAskSize() > 0 ? String.valueOf(data.getAskSize()) : "";
        row[5] = data.hasLast() ? price(rules, data.getLast()) : "";
        row[6] = data.getLastSize() > 0 ? String.valueOf(data.getLastSize()) : "";
        row[7] = data.hasLast() && Logger.isValid(data.getClose()) && data.getClose() != 0 ? price(rules, data.getLast() - data.getClose()) : "";
        row[8] = data.getVolume() > 0 ? String.valueOf(data.getVolume()) : "";
        return row;
    }

    private static String price(MarketRules rules, double value) {
        return rules != null ? rules.format(value) : new java.text.DecimalFormat("0.00##").format(value);
    }

    private class QuoteModel extends AbstractTableModel {
        public int getRowCount() {
            return 1;
        }

        public int getColumnCount() {
            return COLUMNS.length;
        }

        public String getColumnName(int column) {
            return COLUMNS[column];
        }

        public Object getValueAt(int row, int column) {
            return column == 0 ? contract : describe(contract)[column];
        }
    }
}
