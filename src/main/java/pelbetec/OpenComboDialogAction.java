package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Open Mass Combo" hotkey: opens the combo builder with the first selected row's contract as the underlying.
 */
public class OpenComboDialogAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Open_Mass_Combo";

    public OpenComboDialogAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        if (records == null || records.length == 0 || records[0].getContract() == null) {
            throw ActionException.invalidSelection();
        }
        trader.option.OptionEnvironment.openComboBuilder(handler.getContext(), records[0].getContract());
    }
}
