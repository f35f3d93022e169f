/*
 * List of field configurations that are looked up by column id through a map built lazily.
 * DEFAULT_LIST is a shared static list holding a single entry.
 */
package scanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import jxmlable.ListOfXmlables;

public class FieldsConfigurationList extends ArrayList 
	implements ListOfXmlables
{
	
	public static final FieldsConfigurationList DEFAULT_LIST = 
		new FieldsConfigurationList();
	static {
		// column 99 is deletable by default
		DEFAULT_LIST.add(new FieldConfiguration(99, false));
	}
	
	public Class getElementClass()
	{
		return FieldConfiguration.class;
	}
	public String getElementPackage()
	{
		return null;
	}
	
	public FieldConfiguration getFieldConfiguration(int colId)
	{
		return getByColId(colId);
	}

	/**
	 * Returns null for ids that are not in the list; the int is boxed to match the map's Integer
	 * keys.
	 */
	public FieldConfiguration getByColId(int colId)
	{
		return (FieldConfiguration)getIndex().get(colId);
	}
	
	private transient Map indexCache;
	/**
	 * Built from the contents at the first lookup and then kept, so entries added later are
	 * missing from it. With duplicate ids, the later entry overwrites the earlier one.
	 */
	private Map getIndex()
	{
		if  (indexCache == null)
		{
			Map cache = new HashMap();
			for (Iterator iter = iterator(); iter.hasNext();)
			{
				FieldConfiguration fieldConfig = (FieldConfiguration)iter.next();
				cache.put(fieldConfig.getColId(), fieldConfig);
			}
			indexCache = cache;
		}
		return indexCache;
	}
	
}
