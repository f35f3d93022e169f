package pelbetec.selection;

import jclient.ErrorCodes;

/**
 * A selection made or cleared, with the contract it is about.
 */
public class SelectionEvent {

    private final Selection selection;
    private final ErrorCodes contract;

    public SelectionEvent(Selection selection, ErrorCodes contract) {
        this.selection = selection;
        this.contract = contract;
    }

    public Selection getSelection() {
        return selection;
    }

    public ErrorCodes getErrorCodes() {
        return contract;
    }
}
