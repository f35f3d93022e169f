package portfolio.model;

import investment.analysis.Position2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jfix.FixSides;
import jfix.OrderSides;
import jfix.PositionTransfer;

/**
 * One account's part of a positions transfer into a model: the positions that go (at the
 * quantities that go), the cash of each currency that goes, and the value the currency table
 * weighs the account by.
 */
class ColumnEntry {

    private final String account;
    private final String model;
    private final int instance;
    private double value;
    private final Map currencyPositions = new LinkedHashMap();
    private final List transfers = new ArrayList();

    ColumnEntry(String account, String model, int instance) {
        this.account = account;
        this.model = model;
        this.instance = instance;
    }

    double getValue() {
        return value;
    }

    void setValue(double value) {
        this.value = value;
    }

    void addTransfer(Position2 position) {
        transfers.add(position);
    }

    void addCurrency(CurrencyPosition position) {
        currencyPositions.put(position.getCurrency(), position);
    }

    static String getAccount(ColumnEntry entry) {
        return entry.account;
    }

    static String getModel(ColumnEntry entry) {
        return entry.model;
    }

    static Map getCurrencyPositions(ColumnEntry entry) {
        return entry.currencyPositions;
    }

    static List getTransfers(ColumnEntry entry) {
        return entry.transfers;
    }

    /** The cash of the currency, from the account's Core into the model. */
    static PositionTransfer createCurrencyTransfer(ColumnEntry entry, CurrencyPosition position) {
        return new PositionTransfer(entry.account, entry.model, "Core", position.getCurrency(), position.getAmount(), entry.instance);
    }

    /** The position, from the account's Core into the model: a long one as a buy, a short one as a sale. */
    static PositionTransfer createPositionTransfer(ColumnEntry entry, Position2 position) {
        return new PositionTransfer(entry.account, entry.model, "Core", position.getContract(), (int) Math.abs(position.getQuantity()),
                position.getPrice(), OrderSides.toCode(position.getQuantity() > 0 ? FixSides.BUY : FixSides.SELL), entry.instance);
    }
}
