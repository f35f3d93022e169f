package scanner;

import java.util.ArrayList;

import jxmlable.ListOfXmlables;

/**
 * The predefined scanner templates of the scan parameters; each element's tag names its class in
 * the template package.
 */
@SuppressWarnings( { "rawtypes", "serial" } )
public class TemplateList extends ArrayList implements ListOfXmlables
{
	public String getElementPackage()
	{
		return "scanner.sidecar.vehicle";
	}
}
