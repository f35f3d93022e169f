package trader.rebalance.portfolio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.ErrorCodes;
import jclient.OrderCreator;
import jclient.Position;
import jclient.PositionRequestManager;

import jcolumn.Column;
import jcolumn.ColumnControl;

import jtable.row.SessionContext;

import feature.indicator.quotedetail.QuoteDetail;

import trader.common.data.table.SimpleRow;

/**
 * A row of the rebalance table: its value, its current percent of the net liquidation, the target
 * percent the user gave it and the percent the orders are made for. Double.MAX_VALUE is a percent
 * not known or not set.
 */
abstract class TargetRow extends SimpleRow implements RebalanceRow {

    /** The key of the total cash row among the model's weights. */
    static final String SYMBOL_KEY = "BASE";

    protected final SignIcon icon = new SignIcon();

    private final RebalanceTable table;
    private final String symbol;
    private final ErrorCodes contract;
    private double target;
    private double initialTarget;
    private double orderPercent = Double.MAX_VALUE;
    private boolean locked;
    private final List orders = new ArrayList();

    TargetRow(RebalanceTable table, String symbol, ErrorCodes contract, double target) {
        this.table = table;
        this.symbol = symbol;
        this.contract = contract;
        this.target = target;
        this.initialTarget = target;
    }

    static String symbolKey() {
        return SYMBOL_KEY;
    }

    boolean isTotalRow() {
        return false;
    }

    boolean isCurrencyRow() {
        return false;
    }

    public boolean isCash() {
        return isCurrencyRow();
    }

    public RebalanceTable getTable() {
        return table;
    }

    public SessionContext getSession() {
        return SessionContext.current();
    }

    public String getName() {
        return symbol;
    }

    public String symbol() {
        return symbol;
    }

    public ErrorCodes getContract() {
        return contract;
    }

    public String key() {
        return symbol;
    }

    public int getSortRank() {
        return 3;
    }

    /** Rows of one rank are ordered by symbol. */
    public String getSortKey() {
        return symbol == null ? "" : symbol;
    }

    public String getIconText() {
        return "";
    }

    boolean isNameColumn(Column column) {
        return column != null && column.getId() == 0;
    }

    public QuoteDetail getQuoteDetail() {
        return table == null ? null : table.getQuoteDetail(symbol);
    }

    // values

    /** The value the row holds now: the cash for a currency row, the position for another. */
    public double getValue() {
        return computeValue(this);
    }

    /**
     * The value of a row from the session's account: its cash in its currency for a currency row
     * (the total cash for the total row), else the position in its symbol at market.
     */
    static double computeValue(RebalanceRow row) {
        SessionContext session = SessionContext.current();
        if (row instanceof TargetRow && ((TargetRow) row).isCurrencyRow()) {
            return ((TargetRow) row).isTotalRow() ? session.getCashBalance() : session.getCashBalance(row.symbol());
        }
        String account = session.getAccount();
        if (account == null || row.symbol() == null) {
            return Double.MAX_VALUE;
        }
        Position position = PositionRequestManager.getInstance().getPosition(account, row.symbol());
        return !position.hasPosition() ? 0.0 : ColumnControl.PortfolioTotals.marketValue(position, row.symbol());
    }

    /** The value as a percent of the account's net liquidation. */
    public double currentPercent() {
        double value = getValue();
        if (value == Double.MAX_VALUE) {
            value = computeValue(this);
        }
        return getSession().toPercent(value, getSession().getNetLiquidation());
    }

    public double getCurrentPct() {
        return currentPercent();
    }

    // targets

    public double targetPercent() {
        return target;
    }

    public double getTarget() {
        return target;
    }

    void initTarget(double percent) {
        initialTarget = percent;
    }

    public void setTarget(double percent, boolean fromUser) {
        target = percent;
        if (fromUser) {
            locked = percent != Double.MAX_VALUE;
        }
        if (table != null) {
            table.fireTableDataChanged();
        }
    }

    public void applyTarget(double percent) {
        initTarget(percent);
        setTarget(percent, false);
    }

    public boolean hasChanged() {
        return target != initialTarget;
    }

    public void clearTarget() {
        setTarget(Double.MAX_VALUE, false);
    }

    /** The saved target is what the row started from again. */
    public void onSaveRebalancePct() {
        initialTarget = target;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean matches(RebalanceRow row) {
        return row != null && symbol != null && symbol.equals(row.symbol());
    }

    // orders

    public double orderPercent() {
        return orderPercent;
    }

    public void setOrderPercent(double percent) {
        orderPercent = percent;
    }

    /** The orders are made for the target. */
    public void updateOrderPercent() {
        orderPercent = target;
    }

    public void addOrder(OrderCreator creator) {
        orders.add(creator);
    }

    public List getOrders() {
        return Collections.unmodifiableList(orders);
    }

    public List takeOrderCreators() {
        List taken = new ArrayList(orders);
        orders.clear();
        return taken;
    }

    public void update() {
        if (table != null) {
            table.fireTableDataChanged();
        }
    }

    /** The order percent follows the target again. */
    public void recalc() {
        updateOrderPercent();
    }

    /** Back to the saved target, with no orders. */
    public void reset() {
        target = initialTarget;
        orderPercent = Double.MAX_VALUE;
        orders.clear();
        locked = false;
    }
}
