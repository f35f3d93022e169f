package scanner;

import java.util.HashMap;
import java.util.Map;

import jsecdef.SecurityDefinition;

/**
 * The security definitions the scanner has received, by their key; a newer one replaces the old.
 */
public class SecurityCache
{
	private final Map<String, SecurityDefinition> m_definitions = new HashMap<String, SecurityDefinition>();

	public synchronized SecurityDefinition get(String key)
	{
		return key == null ? null : m_definitions.get(key);
	}

	public synchronized void put(SecurityDefinition definition)
	{
		m_definitions.put(definition.getKey(), definition);
	}

	public synchronized int size()
	{
		return m_definitions.size();
	}

	public synchronized void clear()
	{
		m_definitions.clear();
	}
}
