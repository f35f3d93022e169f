package pelbetec;

/**
 * The trading mode's default "Buy": the buy order of the selected contract.
 */
public class DefaultBuyAction extends BuyAction {

    public static final String HOTKEY_NAME = "Buy";

    public DefaultBuyAction() {
        super();
    }
}
