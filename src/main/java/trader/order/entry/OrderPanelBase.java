package trader.order.entry;

/**
 * The first entry of an order panel's choice combos: no choice made.
 */
public class OrderPanelBase {
	public static final String n_2 = "None";
	public static final String DEFAULT_SELECTION = n_2;
}
