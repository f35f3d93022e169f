package jclient;

/**
 * The message line of a window's contract, handed to the window's contract listener.
 */
public class ClientItem extends RowSource {
    private final ErrorCodes contract;

    public ClientItem(ErrorCodes contract) {
        this.contract = contract;
    }

    public ErrorCodes getContract() {
        return contract;
    }
}
