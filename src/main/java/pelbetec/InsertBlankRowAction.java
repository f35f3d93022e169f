package pelbetec;

import jclient.ApplicationMode;

/**
 * The "Insert Blank Row" hotkey: inserts a blank row after the one selected contract, on a page that takes rows.
 */
public class InsertBlankRowAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Insert_Blank_Row";

    public InsertBlankRowAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public void perform(trader.common.hotkey.HotkeyHandler handler, pelbetec.selection.SelectionRecord[] records) throws ActionException {
        handler.checkSingleSelection(records);
    }
}
