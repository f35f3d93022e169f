package scanner;

import jutils.ArString;

import jxmlable.DontObfuscate;

/**
 * One value of a scan's filter, by the query field it sets (e.g. priceAbove=5), and the columns
 * the filter applies to ("," between ids); filled through jxmlable.
 */
public class FilterData implements DontObfuscate, Cloneable
{
	private String m_name;
	private String m_value;
	private String m_columns;

	public FilterData()
	{
	}

	public FilterData(String name, String value)
	{
		m_name = name;
		m_value = value;
	}

	public FilterData(String name, String value, String columns)
	{
		this(name, value);
		m_columns = columns;
	}

	public String getName()
	{
		return m_name;
	}

	/** The query field the value sets (its name). */
	public String getKey()
	{
		return m_name;
	}

	public String getValue()
	{
		return m_value;
	}

	public void setValue(String value)
	{
		m_value = value;
	}

	public boolean hasColumn(int colId)
	{
		return m_columns != null && ArString.parse(m_columns).contains(String.valueOf(colId));
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof FilterData))
			return false;
		FilterData that = (FilterData) o;
		return jutils.Logger.isEqual(m_name, that.m_name) && jutils.Logger.isEqual(m_value, that.m_value);
	}

	public int hashCode()
	{
		return m_name == null ? 0 : m_name.hashCode();
	}

	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public String toString()
	{
		return m_name + "=" + m_value;
	}
}
