/*
 * Read-only holder of a count, a filtered count and a possibly null end value.
 */
package scanner;

import jxmlable.DontObfuscate;

public class Bin implements DontObfuscate
{

	private int m_count;
	private int m_filtered;
	private Double m_end;

	public int getCount()
	{
		return m_count;
	}

	public int getFiltered()
	{
		return m_filtered;
	}

	public Double getEnd()
	{
		return m_end;
	}
}
