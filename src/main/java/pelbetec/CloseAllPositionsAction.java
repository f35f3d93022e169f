package pelbetec;

import jclient.ApplicationMode;

import pelbetec.selection.SelectionRecord;

/**
 * The "Close All Positions" hotkey: closes every position of the account, whether or not the window shows its contract (the window's contract is used where it has one).
 */
public class CloseAllPositionsAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Close_All_Positions";

    public CloseAllPositionsAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        final jalrotor.def.AccountSpec account = handler.getAccount();
        if (account == null) {
            throw ActionException.invalidSelection();
        }
        final SelectionRecord[] shown = handler.pageRecords(records);
        jclient.PositionRequestManager.getInstance().requestPositions(account, snapshot -> javax.swing.SwingUtilities.invokeLater(() -> {
            java.util.List<jclient.ErrorCodes> held = new java.util.ArrayList<jclient.ErrorCodes>();
            for (java.util.Map.Entry<String, jclient.Position> e : jclient.PositionRequestManager.getInstance().getPositions(account.getAccount()).entrySet()) {
                if (e.getValue().getSize() != 0) {
                    held.add(contractOf(e.getKey(), shown));
                }
            }
            handler.closeOrders(held.toArray(new jclient.ErrorCodes[0]), isTransmit(), trader.order.EditorType.ORDER_TICKET, null);
        }));
    }

    /** The contract of the symbol the records show, else a contract of the symbol. */
    static jclient.ErrorCodes contractOf(String symbol, SelectionRecord[] records) {
        for (int i = 0; records != null && i < records.length; i++) {
            if (records[i].getContract() != null && symbol.equals(records[i].getContract().getSymbol())) {
                return records[i].getContract();
            }
        }
        jclient.ErrorCodes contract = new jclient.ErrorCodes();
        contract.setSymbol(symbol);
        return contract;
    }
}
