package scanner;

import java.util.ArrayList;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The scanner's product types; EMPTY stands for parameters not loaded, EMPTY_LIST for loaded
 * parameters without product types.
 */
@SuppressWarnings( { "rawtypes", "serial" } )
public class ScannerProductTypeList extends ArrayList<ScannerProductType> implements DontObfuscate, ListOfXmlables
{
	public static final ScannerProductTypeList EMPTY = new ScannerProductTypeList();
	public static final ScannerProductTypeList EMPTY_LIST = new ScannerProductTypeList();

	public Class getElementClass()
	{
		return ScannerProductType.class;
	}

	public String getElementPackage()
	{
		return null;
	}
}
