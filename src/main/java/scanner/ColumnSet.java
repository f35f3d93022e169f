package scanner;

import jxmlable.DontObfuscate;

/**
 * A named set of columns that column lists refer to by name; filled through jxmlable.
 */
public class ColumnSet implements Cloneable, DontObfuscate
{
	private String m_name;
	private Columns m_columns;

	public ColumnSet()
	{
	}

	public ColumnSet(String name, Columns columns)
	{
		m_name = name;
		m_columns = columns;
	}

	public String getName()
	{
		return m_name;
	}

	public Columns getColumns()
	{
		return m_columns;
	}

	/**
	 * The copy has its own copy of the columns.
	 */
	@Override
	public Object clone()
	{
		try
		{
			ColumnSet res = (ColumnSet) super.clone();
			if (m_columns != null)
				res.m_columns = (Columns) m_columns.clone();
			return res;
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
