package scanner;

import java.util.ArrayList;
import java.util.Iterator;

import jutils.Logger;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * Holds ColumnSet elements; clone gives each set its own copy.
 */
public class ColumnSets extends ArrayList
	implements DontObfuscate, ListOfXmlables
{

	/* for jxmlable */
	public Class getElementClass()
	{
		return ColumnSet.class;
	}
	public String getElementPackage()
	{
		return null;
	}	
	
	@Override
	public Object clone()
	{
		ColumnSets res = (ColumnSets)super.clone();
		// clear() will call remove on the shallow copy cloned above:
		res.clear();
		
		// but we refill the super pointers with deep copies:
		for  (Iterator iter = this.iterator(); iter.hasNext();)
		{
			ColumnSet colSet = (ColumnSet)iter.next();
			res.add((ColumnSet)colSet.clone());
		}
		return res;
	}
	
	/**
	 * A null or empty name returns null without scanning; on duplicate names the first match wins.
	 */
	public ColumnSet findByName(String id)
	{
		if (Logger.isNotEmpty(id))
		{
			for  (Iterator iter = this.iterator(); iter.hasNext();)
			{
				ColumnSet colSet = (ColumnSet)iter.next();
				if  (Logger.isEqual(colSet.getName(), id)) return colSet;
			}
		}
		return null;
	}

	
}
