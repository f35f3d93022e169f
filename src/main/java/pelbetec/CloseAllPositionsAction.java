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
            // a position per contract: contracts of one symbol are closed each by its own
            for (java.util.Map.Entry<Integer, jclient.Position> e : jclient.PositionRequestManager.getInstance().getContractPositions(account.getAccount()).entrySet()) {
                if (e.getValue().getSize() != 0) {
                    held.add(contractOf(e.getKey().intValue(), jclient.PositionRequestManager.getInstance().getSymbol(account.getAccount(), e.getKey().intValue()), shown));
                }
            }
            handler.closeOrders(held.toArray(new jclient.ErrorCodes[0]), isTransmit(), trader.order.EditorType.ORDER_TICKET, null);
        }));
    }

    /** The contract of the id the records show, else a contract of the id and symbol. */
    static jclient.ErrorCodes contractOf(int conid, String symbol, SelectionRecord[] records) {
        for (int i = 0; records != null && i < records.length; i++) {
            if (records[i].getContract() != null && conid == records[i].getContract().getConid()) {
                return records[i].getContract();
            }
        }
        jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
        def.setConid(conid);
        def.setSymbol(symbol);
        jclient.ErrorCodes contract = new jclient.ErrorCodes();
        contract.setDefinition(def);
        return contract;
    }
}
