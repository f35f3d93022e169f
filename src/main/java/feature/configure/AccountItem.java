package feature.configure;

/**
 * An account offered in a choice of accounts.
 */
public class AccountItem {

    private final String accountId;

    public AccountItem(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String toString() {
        return accountId;
    }
}
