package jclient;

/**
 * A table row that stands for a contract.
 */
public class ContractRow extends OrderRow {

    public ContractRow(ErrorCodes contract) {
        super(contract);
    }
}
