package jfa;

import jfa.groups.ListOfAccts;

/**
 * A group or profile that names accounts.
 */
public interface FAUtils$IAccountsList {

    public ListOfAccts getAccounts();
}
