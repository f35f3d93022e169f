package scanner;

import java.util.ArrayList;
import java.util.Iterator;

import jutils.ArString;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The scanner's instruments; filled through jxmlable, one Instrument per element.
 */
@SuppressWarnings( { "rawtypes", "serial" } )
public class InstrumentList extends ArrayList<ScannerListItem> implements DontObfuscate, ListOfXmlables
{
	public static final InstrumentList EMPTY = new InstrumentList();

	public InstrumentList()
	{
	}

	public Class getElementClass()
	{
		return Instrument.class;
	}

	public String getElementPackage()
	{
		return null;
	}

	/**
	 * The first instrument of the symbol, or null.
	 */
	public Instrument findBySymbol(String symbol)
	{
		for (Iterator it = iterator(); it.hasNext();)
		{
			Instrument instrument = (Instrument) it.next();
			if (symbol != null && symbol.equals(instrument.getSymbol()))
				return instrument;
		}
		return null;
	}

	/**
	 * The instruments whose symbol or local symbol is one of the names, in list order.
	 */
	public InstrumentList findByNames(ArString names)
	{
		InstrumentList result = new InstrumentList();
		if (names == null)
			return result;
		for (Iterator it = iterator(); it.hasNext();)
		{
			Instrument instrument = (Instrument) it.next();
			if (names.contains(instrument.getSymbol()) || (instrument.hasLocalSymbol() && names.contains(instrument.getLocalSymbol())))
				result.add(instrument);
		}
		return result;
	}
}
