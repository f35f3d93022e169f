package scanner;

/**
 * What a scanner page runs: the exchange it scans and the tick tags its rows' monitor data come
 * under.
 */
public class ScanDefinition
{
	public static final String PM_TICK_TAG = "PM";
	public static final String CUSTOMER_MONITOR_TICK_TAG = "CM";

	private final String m_exchange;

	public ScanDefinition(String exchange)
	{
		m_exchange = exchange;
	}

	public String exchange()
	{
		return m_exchange;
	}

	public String pmTickTag()
	{
		return PM_TICK_TAG;
	}

	public String customerMonitorTickTag()
	{
		return CUSTOMER_MONITOR_TICK_TAG;
	}
}
