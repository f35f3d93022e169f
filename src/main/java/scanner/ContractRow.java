package scanner;

import jclient.OrderRow;

/**
 * A table row that shows one contract of a scan.
 */
public class ContractRow extends OrderRow
{
    private final Contract m_contract;
    private String m_symbol;
    private jclient.ErrorCodes m_definedContract;

    public ContractRow(Contract contract)
    {
        m_contract = contract;
    }

    /** The scan's contract (getContract() is the row's order contract, from OrderRow). */
    public Contract getScanContract()
    {
        return m_contract;
    }

    /** The contract's symbol once its definition arrived; null before. */
    public String getSymbol()
    {
        return m_symbol;
    }

    public void setSymbol(String symbol)
    {
        m_symbol = symbol;
    }

    /** The contract as its definition gave it; null before the definition arrived. */
    public jclient.ErrorCodes getContract()
    {
        return m_definedContract != null ? m_definedContract : super.getContract();
    }

    /** The contract whose market data the row's quote columns show; null before the definition arrived. */
    public jclient.ErrorCodes errorCodes()
    {
        return m_definedContract;
    }

    public void setContract(jclient.ErrorCodes contract)
    {
        m_definedContract = contract;
        m_symbol = contract.getSymbol();
    }
}
