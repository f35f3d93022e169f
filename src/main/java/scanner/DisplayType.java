package scanner;

/**
 * How a scanner column shows its value: as data, as an LED indicator, as both, or not at all.
 */
public enum DisplayType
{
	DATA(true, false),
	INDICATOR(false, true),
	DATA_PLUS_INDICATOR(true, true),
	DISABLED(false, false);

	private final boolean m_data;
	private final boolean m_indicator;

	DisplayType(boolean data, boolean indicator)
	{
		m_data = data;
		m_indicator = indicator;
	}

	public boolean showsData()
	{
		return m_data;
	}

	/**
	 * True where the column shows its value in the grid.
	 */
	public boolean supportsDataDisplay()
	{
		return m_data;
	}

	/**
	 * True where the column shows an LED, so the scan asks for its metric.
	 */
	public boolean supportsLedDisplay()
	{
		return m_indicator;
	}
}
