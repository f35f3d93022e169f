package pelbetec;

/**
 * The "Rapid sell short" hotkey: a transmitted sell short order of 100 for the selected contract.
 */
public class RapidSShortAction extends CreateOrderAction {
    public static final String HOTKEY_NAME = "Rapid_sell_short";

    public RapidSShortAction() {
        super(HOTKEY_NAME, '5', 100, true);
    }
}
