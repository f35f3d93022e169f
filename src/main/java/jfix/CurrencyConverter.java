package jfix;

import jclient.ClientApplication;
import jclient.CurrencyConversionException;

import trader.cm.TradeManager;

/**
 * Converts amounts between currencies through their rates to the base currency (the trade
 * manager's exchange rates).
 */
public class CurrencyConverter {
    private static final CurrencyConverter INSTANCE = new CurrencyConverter();

    public static CurrencyConverter getInstance() {
        return INSTANCE;
    }

    /** The amount of from in to; throws when either rate is unknown. */
    public double convert(String from, double amount, String to) throws CurrencyConversionException {
        if (from == null || from.equals(to)) {
            return amount;
        }
        ClientApplication app = ClientApplication.getInstance();
        TradeManager trades = app == null ? null : app.getTradeManager();
        double fromRate = trades == null ? Double.MAX_VALUE : trades.getExchangeRate(from);
        double toRate = trades == null ? Double.MAX_VALUE : trades.getExchangeRate(to);
        if (fromRate == Double.MAX_VALUE || toRate == Double.MAX_VALUE || toRate == 0) {
            throw new CurrencyConversionException("no rate from " + from + " to " + to);
        }
        return amount * fromRate / toRate;
    }
}
