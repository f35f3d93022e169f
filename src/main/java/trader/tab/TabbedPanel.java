package trader.tab;

/**
 * The tabbed panel an order entry handler places the order wizard in.
 */
public interface TabbedPanel {
}
