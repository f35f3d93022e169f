package jfa.models;

import java.util.Iterator;
import java.util.Vector;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/** A list of models stored as XML */
public class ListOfModels extends Vector implements ListOfXmlables, DontObfuscate
{
	/** Return Model.class as the type of every list item */
	@Override
	public Class getItemClass()
	{
		return Model.class;
	}
	
	@Override
	public String getItemName()
	{
		return null;
	}

	/**
	 * Rebuilds each model's targets from its stored positions string. This is needed after the
	 * list is read from XML.
	 */
	public void refreshAll()
	{
		Iterator i;
		Model m;
		
		for( i = iterator(); i.hasNext();)
		{
			m = (Model)i.next();
			m.reloadTargets();
			if( PositionTarget.reversed)
				break;
		}
	}	

	/** The model of that name, null when there is none. */
	public Model find( String name)
	{
		for( Iterator i = iterator(); i.hasNext();)
		{
			Model m = (Model)i.next();
			if( name != null && name.equals( m.getName()))
				return m;
		}
		return null;
	}
}
