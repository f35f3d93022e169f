package pelbetec;

import jclient.ApplicationMode;

import pelbetec.selection.SelectionRecord;

/**
 * The "Close Long FA Position" hotkey: closes the long positions of the selected rows' contracts (in an advisor group account, the group's); the other rows are left alone.
 */
public class CloseLongFAPositionAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Close_Long_FA_Position";

    public CloseLongFAPositionAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, SelectionRecord[] records) throws ActionException {
        closeSide(this, handler, records, 1);
    }

    /** Once the account's positions are in, closes those of the records' contracts on the side (1 long, -1 short). */
    static void closeSide(final HotkeyAction action, final trader.common.hotkey.HotkeyHandler handler, final SelectionRecord[] records, final int side) throws ActionException {
        final jalrotor.def.AccountSpec account = handler.getAccount();
        if (account == null) {
            throw ActionException.invalidSelection();
        }
        jclient.PositionRequestManager.getInstance().requestPositions(account, snapshot -> javax.swing.SwingUtilities.invokeLater(() -> {
            java.util.List<SelectionRecord> held = new java.util.ArrayList<SelectionRecord>();
            for (int i = 0; records != null && i < records.length; i++) {
                talrenex.PositionQuantities position = records[i].getContract() == null ? null : new talrenex.PositionQuantities(account, records[i].getContract());
                if (position != null && (side > 0 ? position.getLongQuantity() : position.getShortQuantity()) != 0) {
                    held.add(records[i]);
                }
            }
            try {
                handler.closePosition(action, held.toArray(new SelectionRecord[held.size()]));
            } catch (ActionException e) {
                jutils.Logger.log("hotkey " + action.getId() + ": " + e.getMessage());
            }
        }));
    }
}
