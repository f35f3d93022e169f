package scanner;

import jxmlable.DontObfuscate;

/**
 * A setting a scan offers (e.g. "Display volatility as"), by its id and label; filled through
 * jxmlable.
 */
public class Setting implements Cloneable, DontObfuscate
{
	private String m_id;
	private String m_label;

	public String getId()
	{
		return m_id;
	}

	public String getLabel()
	{
		return m_label;
	}

	@Override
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
}
