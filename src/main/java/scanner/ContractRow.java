package scanner;

import jclient.OrderRow;

/**
 * A table row that shows one contract of a scan.
 */
public class ContractRow extends OrderRow
{
    private final Contract m_contract;

    public ContractRow(Contract contract)
    {
        m_contract = contract;
    }

    /** The scan's contract (getContract() is the row's order contract, from OrderRow). */
    public Contract getScanContract()
    {
        return m_contract;
    }
}
