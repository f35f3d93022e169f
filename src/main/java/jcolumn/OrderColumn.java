package jcolumn;

import javax.swing.JComponent;

import jclient.ErrorCodes;
import jclient.Order;
import jclient.OrderRow;

import jcolumn.model.ColumnContext;

import jmarketrules.MarketRules;
import jmarketrules.QuantityBounds;

import veldaren.JTSCellEditor;

/**
 * The context of an order column: takes entered values for rows that have an order, and gives the
 * price rules and size steps of a row's order.
 */
public class OrderColumn extends ColumnContext {
    public static final String BOUNDS = "quantityBounds";

    public OrderColumn(int id, String title) {
        super(id, title);
    }

    public boolean acceptsValue(Object value, OrderRow row) {
        return row != null && getOrder(row) != null;
    }

    /** The market rules prices of the row are shown and read with. */
    public static MarketRules getPriceSource(OrderRow row, ColumnContext ctx) {
        Order order = ctx.getOrder(row);
        if (order != null && order.getMarketRules() != null) {
            return order.getMarketRules();
        }
        ErrorCodes contract = order != null ? order.getContract() : row == null ? null : row.errorCodes();
        return contract != null && contract.getMarketRules() != null ? contract.getMarketRules() : MarketRules.DEFAULT;
    }

    /** The size step of the row's order: its lot size. */
    public static int rangeOf(OrderRow row, ColumnContext ctx) {
        Order order = ctx.getOrder(row);
        return order == null ? 1 : Math.max(1, order.getLotSize());
    }

    /** Puts the bounds on the editor's field, where the size editing reads them. */
    public static void applyRange(JTSCellEditor editor, QuantityBounds bounds) {
        ((JComponent) editor.getComponent()).putClientProperty(BOUNDS, bounds);
    }

    public static QuantityBounds boundsOf(JComponent field) {
        return (QuantityBounds) field.getClientProperty(BOUNDS);
    }
}
