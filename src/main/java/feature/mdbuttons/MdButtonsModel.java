package feature.mdbuttons;

/**
 * Market data buttons over a panel the owner built; the owner names the contract.
 */
public class MdButtonsModel extends MarketDataButtons {

    public MdButtonsModel(MdButtonsPanel panel) {
        super(panel);
    }

    /** The contract's permissions changed: the buttons show its state again. */
    public void onPermissionsChanged() {
        refresh();
    }
}
