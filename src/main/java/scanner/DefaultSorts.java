/*
 * List of DefaultSort elements, typed for jxmlable through getElementClass.
 */
package scanner;

import java.util.ArrayList;

import jxmlable.ListOfXmlables;

public class DefaultSorts extends ArrayList implements ListOfXmlables
{
	public Class getElementClass()
	{
		return DefaultSort.class;
	}
	public String getElementPackage()
	{
		return null;
	}
}
