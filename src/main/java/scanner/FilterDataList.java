package scanner;

import java.util.ArrayList;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The values of an advanced filter; filled through jxmlable, one FilterData per element.
 */
@SuppressWarnings( { "rawtypes", "serial" } )
public class FilterDataList extends ArrayList<FilterData> implements DontObfuscate, ListOfXmlables
{
	public Class getElementClass()
	{
		return FilterData.class;
	}

	public String getElementPackage()
	{
		return null;
	}
}
