package pelbetec;

/**
 * The "Buy" hotkey: a transmitted buy order of 100 for the selected contract.
 */
public class BuyAction extends CreateOrderAction {
	public BuyAction() {
		super("Buy", '1', 100, true);
	}
}
