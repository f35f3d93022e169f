package pelbetec;

/**
 * The "Rapid buy" hotkey: a transmitted buy order of 100 for the selected contract.
 */
public class RapidBuyAction extends CreateOrderAction {
    public static final String HOTKEY_NAME = "Rapid_buy";

    public RapidBuyAction() {
        super(HOTKEY_NAME, '1', 100, true);
    }
}
