package trader.common.factory;

/**
 * A managed window that opens for a contract.
 */
public interface ContractWindowOpener extends ManagedWindow {

    /** Opens the window for the contract, in the origin's window group when it has one. */
    void show(jclient.ErrorCodes contract, pelbetec.selection.SelectionOrigin origin);
}
