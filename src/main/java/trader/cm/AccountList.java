package trader.cm;

import java.util.ArrayList;

import jalrotor.AccountEntry;

/**
 * Cash entries of accounts, one per account and currency.
 */
public class AccountList extends ArrayList<AccountEntry> {
}
