package scanner;

import jxmlable.DontObfuscate;

/**
 * The scan types a template shows by default: name lists the instrument symbols it applies to
 * and code the scan type codes, each "," separated.
 */
public class DefaultSort implements DontObfuscate
{
	private String m_name;
	private String m_code;

	public DefaultSort()
	{
	}

	public DefaultSort(String name, String code)
	{
		m_name = name;
		m_code = code;
	}

	public String getName()
	{
		return m_name;
	}

	public String getCode()
	{
		return m_code;
	}
}
