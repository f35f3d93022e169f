package feature.market;

import java.text.DecimalFormat;

import jclient.ErrorCodes;
import jclient.MarketData;
import jclient.Order;

import investment.analysis.Position2;

/**
 * Sizes and market values of a contract at its current price (the last price, else the midpoint
 * of bid and ask): market value = size x price x multiplier (a multiplier of 0 counts as 1).
 * Values that cannot be computed are Double.MAX_VALUE and show as null.
 */
public class PriceView {
    private final MarketData data;
    private final ErrorCodes contract;

    public PriceView(MarketData data, ErrorCodes contract) {
        this.data = data;
        this.contract = contract;
    }

    private static boolean has(double price) {
        return price != 0.0 && Position2.isValid(price);
    }

    /** The price values are taken at, Double.MAX_VALUE when the market has none. */
    public double getPrice() {
        if (data == null) {
            return Double.MAX_VALUE;
        }
        if (has(data.getLast())) {
            return data.getLast();
        }
        if (has(data.getBid()) && has(data.getAsk())) {
            return (data.getBid() + data.getAsk()) / 2.0;
        }
        return Double.MAX_VALUE;
    }

    private int multiplier(ErrorCodes c) {
        ErrorCodes source = c != null ? c : contract;
        return source == null || source.getMultiplier() <= 0 ? 1 : source.getMultiplier();
    }

    /** Market value of a size of the contract. */
    public double valueOf(double size, ErrorCodes c) {
        double price = getPrice();
        if (!Position2.isValid(size) || !Position2.isValid(price)) {
            return Double.MAX_VALUE;
        }
        return size * price * multiplier(c);
    }

    /** Market value of the order's size. */
    public String format(Order order, boolean raw) {
        if (order == null) {
            return null;
        }
        double value = valueOf(order.getQuantity(), order.getContract());
        return Position2.isValid(value) ? (raw ? plain(value) : grouped(value)) : null;
    }

    /** Market value of a size of the contract, grouped. */
    public String format(ErrorCodes c, jclient.Exchange exchange, double size) {
        return format(c, exchange == null ? null : exchange.getCode(), size);
    }

    public String format(ErrorCodes c, String exchange, double size) {
        double value = valueOf(size, c);
        return Position2.isValid(value) ? grouped(value) : null;
    }

    /** Market value of a size of this view's contract, plain. */
    public String format(double size) {
        double value = valueOf(size, null);
        return Position2.isValid(value) ? plain(value) : null;
    }

    public String formatWhole(int units) {
        return new DecimalFormat("#,##0").format(units);
    }

    /** The size whose market value is the given value. */
    public double toDisplay(double value) {
        double unit = valueOf(1.0, null);
        if (!Position2.isValid(value) || !Position2.isValid(unit) || unit == 0.0) {
            return Double.MAX_VALUE;
        }
        return value / unit;
    }

    /** A size can be ordered when it rounds to at least one unit. */
    public boolean isValid(double size) {
        return Position2.isValid(size) && Position2.toWhole(size) >= 1;
    }

    /** Sizes of the contract may have fractions when its size rules step by less than one unit. */
    public boolean allowsFractions() {
        return contract != null && contract.sizeRules().getMinTick() < 1;
    }

    private static String grouped(double value) {
        return new DecimalFormat("#,##0.00").format(value);
    }

    private static String plain(double value) {
        return new DecimalFormat("0.00").format(value);
    }
}
