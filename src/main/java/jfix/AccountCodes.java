package jfix;

import jclient.ClientApplication;

/**
 * What an account code names.
 */
public class AccountCodes {

    /** Whether the code names one of the advisor's allocation groups. */
    public static boolean isGroup(String code) {
        return ClientApplication.getInstance().groupManager().isGroup(code);
    }
}
