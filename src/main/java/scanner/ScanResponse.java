package scanner;

/**
 * The contracts a scan returned.
 */
public class ScanResponse
{
    private String m_id;
    private Contracts m_contracts = new Contracts();
    private MetricList m_metrics;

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

    /** The ranges of the scan's values the LED columns shade by; null when the scan sent none. */
    public MetricList getMetricList()
    {
        return m_metrics;
    }

    public void setMetricList(MetricList metrics)
    {
        m_metrics = metrics;
    }

    public String toString()
    {
        return "ScanResponse[" + m_id + ", " + (m_contracts == null ? 0 : m_contracts.size()) + " contracts]";
    }
}
