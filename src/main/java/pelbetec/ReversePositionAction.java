package pelbetec;

import jclient.ApplicationMode;

/**
 * Reverses the position of the selected contracts: an order for the given percent of twice the
 * position, on the other side.
 */
public class ReversePositionAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Reverse_Position";

    private final double percent;
    private final boolean transmit;
    private pelbetec.order.PositionType positionType;

    public ReversePositionAction() {
        this(100, false);
    }

    public ReversePositionAction(double percent, boolean transmit) {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
        this.percent = percent;
        this.transmit = transmit;
    }

    public double getPercent() {
        return percent;
    }

    public boolean isTransmit() {
        return transmit;
    }

    /** Loads the account's positions, then reverses those of the selected rows by their size. */
    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        jalrotor.def.AccountSpec account = handler.getAccount();
        if (account == null) {
            throw ActionException.invalidSelection();
        }
        jclient.PositionRequestManager.getInstance().requestPositions(account, snapshot -> javax.swing.SwingUtilities.invokeLater(() -> {
            try {
                handler.reversePositionQuantity(this, records);
            } catch (ActionException e) {
                jutils.Logger.log("reverse position: " + e.getMessage());
            }
        }));
    }

    /** The side of the positions the hotkey reverses in an allocation account, as the hotkey's settings keep it; null when not set. */
    public pelbetec.order.PositionType getPositionType() {
        return positionType;
    }

    public void setPositionType(pelbetec.order.PositionType positionType) {
        this.positionType = positionType;
    }
}
