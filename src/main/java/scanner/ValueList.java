package scanner;

import java.util.ArrayList;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The values of a combo setting; filled through jxmlable, one Value per element.
 */
@SuppressWarnings( { "rawtypes", "serial" } )
public class ValueList extends ArrayList implements DontObfuscate, ListOfXmlables
{
	public Class getElementClass()
	{
		return Value.class;
	}

	public String getElementPackage()
	{
		return null;
	}
}
