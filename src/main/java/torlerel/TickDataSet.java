package torlerel;

import jclient.ErrorCodes;

/**
 * The contract a tick subscription serves; contract() and getContract() both give it.
 */
public class TickDataSet {
    private final ErrorCodes contract;

    public TickDataSet(ErrorCodes contract) {
        this.contract = contract;
    }

    public ErrorCodes contract() {
        return contract;
    }

    public ErrorCodes getContract() {
        return contract;
    }
}
