package scanner;

import java.util.ArrayList;
import java.util.Iterator;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The scan types the scanner offers; filled through jxmlable, one ScanType per element.
 */
@SuppressWarnings( { "rawtypes", "serial" } )
public class ScanTypeList extends ArrayList<ScannerListItem> implements DontObfuscate, ListOfXmlables
{
	public Class getElementClass()
	{
		return ScanType.class;
	}

	public String getElementPackage()
	{
		return null;
	}

	/**
	 * The scan type of the code, or null.
	 */
	public ScanType getScanType(String code)
	{
		for (Iterator it = iterator(); it.hasNext();)
		{
			ScanType type = (ScanType) it.next();
			if (code != null && code.equals(type.getCode()))
				return type;
		}
		return null;
	}

	/**
	 * The scan types offered for the instrument at one of its locations (or anywhere when it has
	 * none), in list order.
	 */
	public ScanTypeList getScanTypesFor(Instrument instrument, LocationTree locations)
	{
		ScanTypeList result = new ScanTypeList();
		LocationList own = locations == null ? null : locations.getLocationsFor(instrument, false).getLocations();
		for (Iterator it = iterator(); it.hasNext();)
		{
			ScanType type = (ScanType) it.next();
			boolean ok = type.isAvailableFor(instrument.getSymbol(), null);
			if (ok && own != null && !own.isEmpty())
			{
				ok = false;
				for (Iterator l = own.iterator(); l.hasNext() && !ok;)
					ok = type.isAvailableFor(instrument.getSymbol(), ((Location) l.next()).getCode());
			}
			if (ok)
				result.add(type);
		}
		return result;
	}
}
