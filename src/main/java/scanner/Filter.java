package scanner;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The filter values a scan query carries, by field code in the order they were put; the query
 * text is "code=value;" for each.
 */
public class Filter
{
	private final Map<String, String> m_values = new LinkedHashMap<String, String>();

	public void put(String code, String value)
	{
		if (value == null)
			m_values.remove(code);
		else
			m_values.put(code, value);
	}

	public String get(String code)
	{
		return m_values.get(code);
	}

	public boolean isEmpty()
	{
		return m_values.isEmpty();
	}

	public int hashCode()
	{
		return m_values.hashCode();
	}

	public boolean equals(Object obj)
	{
		return obj instanceof Filter && m_values.equals(((Filter) obj).m_values);
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		for (Iterator it = m_values.entrySet().iterator(); it.hasNext();)
		{
			Map.Entry e = (Map.Entry) it.next();
			sb.append(e.getKey()).append('=').append(e.getValue()).append(';');
		}
		return sb.toString();
	}
}
