package pelbetec;


import jclient.ApplicationMode;

import trader.action.ContextAction;

/**
 * Offers the selected positions for share lending.
 */
public class LoanSharesAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Loan_Shares";

    public LoanSharesAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public static final LoanSharesAction DEFINITION = new LoanSharesAction();

    public ContextAction createAction(HotkeyMgr hotkeyMgr) {
        return new ContextAction(this, hotkeyMgr);
    }

    public boolean accepts(Object a0) {
        return false;
    }
}
