/*
 * A serializable routing modifier that binds a symbol and security type to an exchange. The type
 * is stored as text and converted through SecurityType on every get and set. The symbol is
 * upper-cased when set.
 */
package cynetra;

import java.io.Serializable;

import jfix.SecurityType;

import jutils.Logger;

import jxmlable.DontObfuscate;

/**
 * Smart routing modifier: a symbol, security type and exchange.
 */
public class SmartMod implements DontObfuscate, Serializable
{
	private static final long serialVersionUID = 1L;

	private String m_symbol;
	/**
	 * An unset type is stored as the text NONE.
	 */
	private String m_secType = "NONE";
	private String m_exchange;

	public String getSymbol()		{ return m_symbol; }
    public SecurityType getSecType()	{ return SecurityType.fromString( m_secType); }
	public String getExchange()		{ return m_exchange; }

	/**
	 * symbol must not be null, or toUpperCase throws NullPointerException.
	 */
	public void setSymbol( String symbol)
    { m_symbol = symbol.toUpperCase(); }
    public void setSecType( SecurityType secType)
	{ m_secType = secType.toString(); }
	public void setExchange( String exchange)
    { this.m_exchange = exchange; }

	/**
	 * With bailOut false, valid means the exchange passes Logger.isNotEmpty, the type is not
	 * SecurityType.NONE, and the symbol passes Logger.isNotEmpty. With bailOut set, only the
	 * symbol is tested.
	 */
	public boolean isValid()
	{
boolean ret;
boolean bailOut = SmartRoutingManager.bailOut;
		if (!bailOut)
		{
			if (!Logger.isNotEmpty( m_exchange))
			{
				ret = false;;
				return ret;
			}
		}
		if (!bailOut)
		{
			if (getSecType() == SecurityType.NONE)
			{
				ret = false;
				return ret;
			}
		}
		ret = Logger.isNotEmpty( m_symbol);
if(bailOut)
return ret;
if(ret)
return true;
ret = false;
		return ret;
	}

	@Override
	public String toString()
	{ return "symbol=" + m_symbol + "  secType=" + m_secType + "  exch=" + m_exchange; }

}
