package pelbetec;

/**
 * The "Rapid sell" hotkey: a transmitted sell order of 100 for the selected contract.
 */
public class RapidSellAction extends CreateOrderAction {
    public static final String HOTKEY_NAME = "Rapid_sell";

    public RapidSellAction() {
        super(HOTKEY_NAME, '2', 100, true);
    }
}
