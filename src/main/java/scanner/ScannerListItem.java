package scanner;

import jxmlable.DontObfuscate;

/**
 * An entry of the scanner's lists (instruments, scan types): its code, the name shown and the
 * tooltip; filled through jxmlable.
 */
public abstract class ScannerListItem implements DontObfuscate
{
	private String m_tooltip;

	public abstract String getCode();

	public abstract String getDisplayName();

	public String getTooltip()
	{
		return m_tooltip != null ? m_tooltip : getDisplayName();
	}

	public String getLabel()
	{
		return getDisplayName();
	}

	public String toString()
	{
		return getDisplayName();
	}
}
