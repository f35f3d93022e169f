package scanner;

/**
 * An instrument the scanner offers (e.g. STK.US.MAJOR): its symbol, the local symbol of a market
 * variant, the type and category, and the scope of its locations; filled through jxmlable.
 */
public class Instrument extends ScannerListItem
{
	private String m_name;
	private String m_displayName;
	private String m_symbol;
	private String m_localSymbol;
	private String m_type;
	private String m_category;
	private String m_group;
	private String m_locationScope;
	private String m_filters;
	private String m_scanTypes;

	/* for jxmlable */
	public Instrument()
	{
	}

	public Instrument(String symbol, String name, String type)
	{
		m_symbol = symbol;
		m_name = name;
		m_type = type;
	}

	public String getCode()
	{
		return m_symbol;
	}

	public String getName()
	{
		return m_name;
	}

	public String getDisplayName()
	{
		return m_displayName;
	}

	public void setDisplayName(String displayName)
	{
		m_displayName = displayName;
	}

	public String getSymbol()
	{
		return m_symbol;
	}

	public String getLocalSymbol()
	{
		return m_localSymbol;
	}

	public boolean hasLocalSymbol()
	{
		return jutils.Logger.isNotEmpty(m_localSymbol);
	}

	public String getType()
	{
		return m_type;
	}

	public String getCategory()
	{
		return m_category != null ? m_category : m_type;
	}

	public String getGroup()
	{
		return m_group;
	}

	/**
	 * The location code prefix the instrument's locations are under: its own scope, else its
	 * symbol.
	 */
	public String getLocationScope()
	{
		return m_locationScope != null ? m_locationScope : m_symbol;
	}

	/**
	 * The filter codes offered for the instrument, "," between them.
	 */
	public String getFilters()
	{
		return m_filters;
	}

	/**
	 * The one of the names that is the local symbol or the symbol (the symbol first when asked),
	 * else the code.
	 */
	public String getNameFor(java.util.Set names, boolean symbolFirst)
	{
		String first = symbolFirst ? m_symbol : m_localSymbol;
		String second = symbolFirst ? m_localSymbol : m_symbol;
		if (first != null && names.contains(first))
			return first;
		if (second != null && names.contains(second))
			return second;
		return getCode();
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof Instrument))
			return false;
		Instrument that = (Instrument) o;
		return jutils.Logger.isEqual(m_symbol, that.m_symbol) && jutils.Logger.isEqual(m_localSymbol, that.m_localSymbol);
	}

	public int hashCode()
	{
		return m_symbol == null ? 0 : m_symbol.hashCode();
	}

	public String toString()
	{
		return m_displayName != null ? m_displayName : m_symbol;
	}

	/** The instrument's code, as the scanner's switches key it. */
	public String getKey()
	{
		return getCode();
	}

	/** The scan types the instrument offers (e.g. SIC for the industry filter), "," between them. */
	public String getScanTypes()
	{
		return m_scanTypes;
	}
}
