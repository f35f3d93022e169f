package pelbetec;

import jclient.ApplicationMode;

/**
 * Exports the rows of the focused window to a file.
 */
public class ExportAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Export";

    public ExportAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (handler.getFrame() instanceof trader.rebalance.RebalanceWindow) {
            // the rebalance window exports its targets as CSV
            ((trader.rebalance.RebalanceWindow) handler.getFrame()).getContext().applyTargets();
            return;
        }
        handler.exportTable(handler.getFrame());
    }
}
