package scanner;

import jxmlable.DontObfuscate;

/**
 * A product the scanner's templates may be built for (e.g. STK), with the instruments it covers.
 */
public class ScannerProductType extends ScannerListItem implements DontObfuscate
{
	private String m_name;
	private String m_displayName;
	private String m_instruments;
	private String m_defaultInstrument;

	public ScannerProductType()
	{
	}

	public ScannerProductType(String name, String displayName)
	{
		m_name = name;
		m_displayName = displayName;
	}

	public String getName()
	{
		return m_name;
	}

	public String getDisplayName()
	{
		return m_displayName != null ? m_displayName : m_name;
	}

	/**
	 * The instrument codes of the product, "," between them.
	 */
	public String getInstruments()
	{
		return m_instruments;
	}

	public String toString()
	{
		return getDisplayName();
	}

	public String getCode()
	{
		return m_name;
	}

	public String getKey()
	{
		return m_name;
	}

	/** The name of the instrument a new template of the product starts with ("" when none). */
	public String getDefaultInstrument()
	{
		return m_defaultInstrument != null ? m_defaultInstrument : "";
	}
}
