package pelbetec;

import jclient.ApplicationMode;

import trader.action.ContextAction;

/**
 * Borrows shares of the selected contracts before a short sale.
 */
public class PreBorrowSharesAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Pre_Borrow_Shares";

    public PreBorrowSharesAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public static final PreBorrowSharesAction DEFINITION = new PreBorrowSharesAction();

    public ContextAction createAction(HotkeyMgr hotkeyMgr) {
        return new ContextAction(this, hotkeyMgr);
    }

    public boolean accepts(java.lang.Object a0) {
        return false;
    }
}
