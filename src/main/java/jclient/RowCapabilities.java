package jclient;

/**
 * What can be asked for a row's contract.
 */
public class RowCapabilities {
    private final ErrorCodes row;

    RowCapabilities(ErrorCodes row) {
        this.row = row;
    }

    /** Market depth is there for a contract with a conid and an exchange of its own. */
    public boolean supportsDepth() {
        return row.getConid() != 0 && row.getSecurityType() != null && row.getSecurityType() != jfix.SecurityType.NONE;
    }
}
