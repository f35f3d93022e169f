package pelbetec;

/**
 * The trading mode's default "Sell": the sell order of the selected contract.
 */
public class DefaultSellAction extends SellAction {

    public static final String HOTKEY_NAME = "Sell";

    public DefaultSellAction() {
        super();
    }
}
