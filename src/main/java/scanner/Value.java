package scanner;

import jxmlable.DontObfuscate;

/**
 * One value a combo setting offers, with its label; filled through jxmlable.
 */
public class Value implements Cloneable, DontObfuscate
{
	private String m_value;
	private String m_label;

	public Value()
	{
	}

	public Value(String value, String label)
	{
		m_value = value;
		m_label = label;
	}

	public String getValue()
	{
		return m_value;
	}

	public String getLabel()
	{
		return m_label != null ? m_label : m_value;
	}

	public SettingValue toSettingValue(String settingId)
	{
		return new SettingValue(settingId, m_value);
	}

	public String toString()
	{
		return getLabel();
	}
}
