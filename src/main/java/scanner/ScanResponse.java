package scanner;

/**
 * The contracts a scan returned.
 */
public class ScanResponse
{
    private String m_id;
    private Contracts m_contracts = new Contracts();

    public String getId()
    {
        return m_id;
    }

    public void setId(String id)
    {
        m_id = id;
    }

    public Contracts getContractList()
    {
        return m_contracts;
    }

    public void setContracts(Contracts contracts)
    {
        m_contracts = contracts;
    }

    public String toString()
    {
        return "ScanResponse[" + m_id + ", " + (m_contracts == null ? 0 : m_contracts.size()) + " contracts]";
    }
}
