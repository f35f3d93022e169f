package pelbetec;

import jclient.ApplicationMode;

/**
 * Offers the selected positions for share lending.
 */
public class LoanSharesAction extends HotkeyAction {

    public static final String HOTKEY_NAME = "Loan_Shares";

    public LoanSharesAction() {
        super(HOTKEY_NAME, ApplicationMode.FINANCIAL_DATA);
    }

    public static Object DEFINITION;
}
