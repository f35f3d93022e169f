package scanner;

/**
 * The value chosen for a setting, as the scan request carries it.
 */
public class SettingValue
{
	private final String m_id;
	private final String m_value;

	public SettingValue(String id, String value)
	{
		m_id = id;
		m_value = value;
	}

	public String getId()
	{
		return m_id;
	}

	public String getValue()
	{
		return m_value;
	}

	public String toString()
	{
		return m_id + "=" + m_value;
	}
}
