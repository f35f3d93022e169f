package jcolumn;

import javax.swing.SwingConstants;

import jclient.DoubleFormatter;
import jclient.ErrorCodes;
import jclient.OrderRow;
import jclient.record.KeepAlivePreference;
import jclient.record.QuoteRecord;

import feature.company.ratios.CompanyRatios;

import torlerel.TorleRelTag;

/**
 * A quote column showing a value that a generic tick decodes into the row's market data: the
 * misc. stats tick's average volume, 52 week low and high and volatility, the mark price, or the
 * fundamentals tick's price/earnings ratio and dividend yield (percent). Its
 * tick tag is the generic tick a page showing the column asks for.
 */
public class GenericTickColumn extends TickerColumn {
    public static final int AVERAGE_VOLUME = 0;
    public static final int LOW_52_WEEK = 1;
    public static final int HIGH_52_WEEK = 2;
    public static final int VOLATILITY = 3;
    public static final int MARK_PRICE = 4;
    public static final int PE_RATIO = 5;
    public static final int DIVIDEND_YIELD = 6;

    private final TorleRelTag tickTag;
    private final int field;

    public GenericTickColumn(int id, TorleRelTag tickTag, int field, String title) {
        super(id, tickTag.getTickType(), ColumnNode.NUMBER);
        this.tickTag = tickTag;
        this.field = field;
        setTitle(title);
        m_headerText = title;
        m_alignment = SwingConstants.RIGHT;
    }

    public TorleRelTag getTickTag() {
        return tickTag;
    }

    /** The number the cell shows, Double.MAX_VALUE while the tick has not brought one. */
    public double numericValue(OrderRow row) {
        ErrorCodes contract = row == null ? null : row.errorCodes();
        if (contract == null) {
            return Double.MAX_VALUE;
        }
        if (field == MARK_PRICE) {
            return contract.getPriceInfo().getPrice();
        }
        if (field == PE_RATIO || field == DIVIDEND_YIELD) {
            return ratio(contract.records().get(KeepAlivePreference.AS_IS).getCompanyRatios(), field == PE_RATIO ? "PEEXCLXOR" : "YIELD");
        }
        QuoteRecord record = contract.records().get(KeepAlivePreference.AS_IS).getRecord();
        switch (field) {
        case AVERAGE_VOLUME:
            return record.getAverageVolume() == Long.MAX_VALUE ? Double.MAX_VALUE : record.getAverageVolume();
        case LOW_52_WEEK:
            return record.getLow52Week();
        case HIGH_52_WEEK:
            return record.getHigh52Week();
        case VOLATILITY:
            return record.getVolatility() == Double.MAX_VALUE ? Double.MAX_VALUE : record.getVolatility() * 100;
        default:
            return Double.MAX_VALUE;
        }
    }

    private static double ratio(CompanyRatios ratios, String name) {
        String text = CompanyRatios.isNotAvailable(ratios) ? null : ratios.get(name);
        try {
            return text == null ? Double.MAX_VALUE : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.MAX_VALUE;
        }
    }

    public Object getValue(OrderRow row) {
        double v = numericValue(row);
        if (v == Double.MAX_VALUE || Double.isNaN(v)) {
            return null;
        }
        if (field == AVERAGE_VOLUME) {
            return Long.toString((long) v);
        }
        return field == VOLATILITY || field == DIVIDEND_YIELD ? DoubleFormatter.format(v) + "%" : DoubleFormatter.format(v);
    }

    public double getNumericValue(OrderRow row) {
        return numericValue(row);
    }
}
