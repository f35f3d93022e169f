package jcolumn;

import javax.swing.SwingConstants;

import jclient.DoubleFormatter;
import jclient.ErrorCodes;
import jclient.MarketData;
import jclient.OrderRow;
import jclient.closeprice.CloseLabels;

/**
 * A quote column of a contract row, read from the contract's market data: symbol, last, change
 * (last against the prior close), bid, ask, volume or close. A price that has not arrived (0 or
 * Double.MAX_VALUE) shows an empty cell. The close is the one the contract's quote settled on.
 */
public class QuoteColumn extends TickerColumn {
    public static final int SYMBOL = 0;
    public static final int LAST = 1;
    public static final int CHANGE = 2;
    public static final int BID = 3;
    public static final int ASK = 4;
    public static final int VOLUME = 5;
    public static final int CLOSE = 6;

    private final int kind;

    public QuoteColumn(int id, int kind, String title) {
        super(id, kind, kind == SYMBOL ? ColumnNode.TEXT : ColumnNode.NUMBER);
        this.kind = kind;
        setTitle(title);
        m_headerText = title;
        m_alignment = kind == SYMBOL ? SwingConstants.LEFT : SwingConstants.RIGHT;
    }

    public int getKind() {
        return kind;
    }

    /** The price a formula row reads in this column: 5 the last, 7 the close; no other. */
    public int getFieldId() {
        return kind == LAST ? 5 : kind == CLOSE ? 7 : Integer.MIN_VALUE;
    }

    private static boolean has(double price) {
        return price != 0.0 && price != Double.MAX_VALUE && !Double.isNaN(price);
    }

    /** The number the cell shows, Double.MAX_VALUE when there is none (also for the symbol). */
    public double numericValue(OrderRow row) {
        ErrorCodes contract = row == null ? null : row.errorCodes();
        if (contract == null || kind == SYMBOL) {
            return Double.MAX_VALUE;
        }
        MarketData md = contract.marketData();
        switch (kind) {
        case LAST:
            return has(md.getLast()) ? md.getLast() : Double.MAX_VALUE;
        case CHANGE:
            return has(md.getLast()) && has(md.getClose()) ? md.getLast() - md.getClose() : Double.MAX_VALUE;
        case BID:
            return has(md.getBid()) ? md.getBid() : Double.MAX_VALUE;
        case ASK:
            return has(md.getAsk()) ? md.getAsk() : Double.MAX_VALUE;
        case VOLUME:
            return md.getVolume() > 0 ? md.getVolume() : Double.MAX_VALUE;
        case CLOSE:
            return CloseLabels.getCloseValue(contract);
        default:
            return Double.MAX_VALUE;
        }
    }

    public Object getValue(OrderRow row) {
        double v = numericValue(row);
        if (v == Double.MAX_VALUE) {
            return null;
        }
        if (kind == VOLUME) {
            return Long.toString((long) v);
        }
        String text = DoubleFormatter.format(v);
        return kind == CHANGE && v > 0 ? "+" + text : text;
    }

    public double getNumericValue(OrderRow row) {
        return numericValue(row);
    }

    /** The close cell tells the close and after-hours prices with their changes. */
    public String getToolTipText(jtable.basic.TableCellModel model, Object row, java.awt.event.MouseEvent event) {
        if (kind != CLOSE || !(row instanceof OrderRow) || ((OrderRow) row).errorCodes() == null) {
            return null;
        }
        return CloseLabels.tooltipHtml(((OrderRow) row).errorCodes());
    }

    /** The Last and Close columns: a formula row shows its value in them. */
    public static class Value extends QuoteColumn implements feature.customspread.Marker2 {
        public Value(int id, int kind, String title) {
            super(id, kind, title);
        }
    }

    /** The Symbol column: the description column of a quote row, which a formula row fills with its formula. */
    public static class Symbol extends ContractSingleDescColumn {
        public Symbol(int id, String title) {
            super(id, ColumnNode.TEXT);
            setTitle(title);
            m_headerText = title;
            m_alignment = SwingConstants.LEFT;
        }

        public Object getValue(OrderRow row) {
            ErrorCodes contract = row == null ? null : row.errorCodes();
            // a row showing delayed data, or whose trading is halted, says so after its symbol
            return contract == null ? null : contract.marketData().isDelayed() ? contract.symbol() + " (delayed)"
                    : contract.marketData().isHalted() ? contract.symbol() + " (halted)" : contract.symbol();
        }
    }
}
