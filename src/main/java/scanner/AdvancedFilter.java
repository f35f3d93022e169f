package scanner;

import java.util.Iterator;

import jutils.Logger;

import jxmlable.DontObfuscate;

/**
 * The filter values a scanner template applies, by query field name; the scan query carries each
 * value that is set.
 */
public class AdvancedFilter implements DontObfuscate, Cloneable
{
	private FilterDataList m_filterData = new FilterDataList();

	public FilterDataList getFilterData()
	{
		if (m_filterData == null)
			m_filterData = new FilterDataList();
		return m_filterData;
	}

	/** The filter's values (its filter data). */
	public java.util.List<FilterData> getData()
	{
		return getFilterData();
	}

	public FilterData getFilterData(String name)
	{
		for (Iterator it = getFilterData().iterator(); it.hasNext();)
		{
			FilterData data = (FilterData) it.next();
			if (Logger.isEqual(name, data.getName()))
				return data;
		}
		return null;
	}

	/**
	 * The field's value, or null when the field is not set.
	 */
	public String getValue(String name)
	{
		FilterData data = getFilterData(name);
		return data == null ? null : data.getValue();
	}

	/**
	 * Sets the field's value; a blank value removes the field.
	 */
	public void setFilterData(String name, String value)
	{
		if (value == null || value.trim().length() == 0)
		{
			removeFilterData(name);
			return;
		}
		FilterData data = getFilterData(name);
		if (data == null)
			getFilterData().add(new FilterData(name, value));
		else
			data.setValue(value);
	}

	/**
	 * Sets the field's value (a blank or null value removes it); true when the value changed.
	 */
	public boolean setValue(String name, String value)
	{
		String old = getValue(name);
		setFilterData(name, value);
		return !Logger.isEqual(old, getValue(name));
	}

	public void clearField(String name)
	{
		removeFilterData(name);
	}

	public void removeFilterData(String name)
	{
		for (Iterator it = getFilterData().iterator(); it.hasNext();)
		{
			if (Logger.isEqual(name, ((FilterData) it.next()).getName()))
				it.remove();
		}
	}

	/**
	 * The names of the fields set differently in the other filter: added, removed or changed.
	 */
	public java.util.List getDifferences(AdvancedFilter other)
	{
		java.util.List names = new java.util.ArrayList();
		AdvancedFilter that = other == null ? new AdvancedFilter() : other;
		for (Iterator it = getFilterData().iterator(); it.hasNext();)
		{
			FilterData data = (FilterData) it.next();
			FilterData theirs = that.getFilterData(data.getName());
			if (theirs == null || !Logger.isEqual(data.getValue(), theirs.getValue()))
				names.add(data.getName());
		}
		for (Iterator it = that.getFilterData().iterator(); it.hasNext();)
		{
			FilterData data = (FilterData) it.next();
			if (getFilterData(data.getName()) == null && !names.contains(data.getName()))
				names.add(data.getName());
		}
		return names;
	}

	public boolean isEmpty()
	{
		return getFilterData().isEmpty();
	}

	/**
	 * A copy with copies of the values, so editing it leaves this filter alone.
	 */
	public AdvancedFilter copy()
	{
		AdvancedFilter res = new AdvancedFilter();
		for (Iterator it = getFilterData().iterator(); it.hasNext();)
			res.m_filterData.add((FilterData) ((FilterData) it.next()).clone());
		return res;
	}

	public AdvancedFilter getAdvancedFilter()
	{
		return copy();
	}

	public Object clone()
	{
		return copy();
	}

	/**
	 * The values as the scan query carries them.
	 */
	public Filter toQuery()
	{
		Filter query = new Filter();
		for (Iterator it = getFilterData().iterator(); it.hasNext();)
		{
			FilterData data = (FilterData) it.next();
			query.put(data.getName(), data.getValue());
		}
		return query;
	}

	/**
	 * Same values, in any order; null is the same as empty.
	 */
	public static boolean isSame(AdvancedFilter a, AdvancedFilter b)
	{
		FilterDataList la = a == null ? new FilterDataList() : a.getFilterData();
		FilterDataList lb = b == null ? new FilterDataList() : b.getFilterData();
		return la.size() == lb.size() && la.containsAll(lb);
	}

	public boolean equals(Object o)
	{
		return o instanceof AdvancedFilter && isSame(this, (AdvancedFilter) o);
	}

	public int hashCode()
	{
		return getFilterData().size();
	}

	public String toString()
	{
		return toQuery().toString();
	}
}
