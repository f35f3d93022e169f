package pelbetec;

/**
 * The "Sell" hotkey: a transmitted sell order of 100 for the selected contract.
 */
public class SellAction extends CreateOrderAction {
	public SellAction() {
		super("Sell", '2', 100, true);
	}
}
