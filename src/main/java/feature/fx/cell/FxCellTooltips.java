package feature.fx.cell;

import jclient.Order;

/**
 * Tooltips of the FX order cells.
 */
public final class FxCellTooltips {
    private FxCellTooltips() {
    }

    /** The order's side, size and symbol, or null without an order. */
    public static String getTooltip(Order order) {
        if (order == null) {
            return null;
        }
        String side = order.getAction() == null ? "" : order.getAction() + " ";
        String symbol = order.getContract() != null ? order.getContract().getSymbol() : order.getSymbol();
        return side + (long) order.getQuantity() + " " + (symbol == null ? "" : symbol);
    }
}
