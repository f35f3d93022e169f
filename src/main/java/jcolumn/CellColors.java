package jcolumn;

import java.awt.Color;
import java.awt.Component;

import jclient.ErrorCodes;
import jclient.MarketData;

/**
 * Colors a price cell by its contract's move: green when the last price is above the prior close,
 * red when below, black otherwise.
 */
public final class CellColors {
    public static final Color UP = new Color(0, 128, 0);
    public static final Color DOWN = new Color(192, 0, 0);

    private CellColors() {
    }

    private static boolean has(double price) {
        return price != 0.0 && price != Double.MAX_VALUE && !Double.isNaN(price);
    }

    public static Color colorOf(ErrorCodes record) {
        MarketData data = record == null ? null : record.getMarketData();
        if (data == null || !has(data.getLast()) || !has(data.getClose())) {
            return Color.BLACK;
        }
        return data.getLast() > data.getClose() ? UP : data.getLast() < data.getClose() ? DOWN : Color.BLACK;
    }

    public static void apply(Component component, ErrorCodes record) {
        component.setForeground(colorOf(record));
    }
}
