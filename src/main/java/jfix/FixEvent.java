package jfix;

/**
 * A message the server sent about an account: its type and the account it concerns.
 */
public class FixEvent {

    private final String type;
    private final String account;

    public FixEvent(String type, String account) {
        this.type = type;
        this.account = account;
    }

    public String getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public String toString() {
        return type + " " + account;
    }
}
