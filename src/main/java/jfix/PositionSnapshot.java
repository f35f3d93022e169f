package jfix;


/**
 * The positions of one account as received so far; complete once the server's end marker came.
 */
public class PositionSnapshot {

    private final String account;
    private boolean complete;

    public PositionSnapshot(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isComplete() {
        return complete;
    }
}
