package cynetra;

import jfix.SecurityType;

/**
 * A symbol and security type that smart routing modifiers may be set for.
 */
class AllowedSymbol
{
	private final String m_symbol;
	private final SecurityType m_secType;

	AllowedSymbol( String symbol, SecurityType secType)
	{
		m_symbol = symbol;
		m_secType = secType;
	}

	public String getSymbol()			{ return m_symbol; }
	public SecurityType getSecType()	{ return m_secType; }

	@Override
	public String toString()
	{ return m_symbol + "/" + m_secType; }
}
