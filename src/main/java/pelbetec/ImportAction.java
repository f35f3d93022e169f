package pelbetec;

import jclient.ApplicationMode;

/**
 * Imports the rows of the focused window from a file.
 */
public class ImportAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Import";

    public ImportAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (handler.getFrame() instanceof trader.rebalance.RebalanceWindow) {
            ((trader.rebalance.RebalanceWindow) handler.getFrame()).getContext().reloadData();
        }
    }
}
