package feature.fx.order;

import jclient.ErrorCodes;
import jclient.Order;
import jclient.OrderRow;

import feature.fx.cell.OrderKind;

/**
 * An order row of the FX pages. Its price may be shown inverted (1 / price) for an order entered
 * in the quote currency.
 */
public class FxOrderRow extends OrderRow implements FxOrder {
    private final OrderKind kind;

    public FxOrderRow(ErrorCodes contract, OrderKind kind) {
        super(contract);
        this.kind = kind;
    }

    public OrderKind getOrderKind() {
        return kind;
    }

    /** The order's price as shown in this row; raw gives the unrounded number. */
    public String getPriceText(boolean raw) {
        Order order = getOrder();
        if (order == null || order.getPrice() == 0.0 || order.getPrice() == Double.MAX_VALUE) {
            return null;
        }
        double price = adjustPrice(order.getPrice());
        return raw ? String.valueOf(price) : order.getMarketRules() != null
                ? order.getMarketRules().formatPrice(price) : String.valueOf(price);
    }

    /** A price entered in this row as the order's price: inverted rows take 1 / price. */
    public double adjustPrice(double price) {
        return kind == OrderKind.INVERTED && price != 0.0 ? 1.0 / price : price;
    }
}
