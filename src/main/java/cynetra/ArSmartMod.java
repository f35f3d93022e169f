/*
 * A list of SmartMod entries that the xmlable framework can handle, with a typed getter, a copy
 * made by WindowsSettings.copyObject, and a pass that drops every entry failing SmartMod.isValid.
 */
package cynetra;

import java.util.ArrayList;
import java.util.Iterator;

import belvalio.WindowsSettings;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

public class ArSmartMod extends ArrayList implements ListOfXmlables, DontObfuscate 
{
	public Class getElementClass() { return null; }
	public String getPackageName() { return "cynetra"; }

	
	public SmartMod getSmartMod( int pos) { return (SmartMod)get( pos); }


	public ArSmartMod copy()
	{
		return (ArSmartMod)WindowsSettings.copyObject( this);
	}

	/**
	 * Removal goes through the iterator so the list can shrink during the loop; when
	 * SmartRoutingManager.bailOut is set the loop stops after the first entry.
	 */
	public void removeInactive()
	{
		for (Iterator it = iterator(); it.hasNext(); )
		{
			SmartMod mod = (SmartMod)it.next();
			if (!mod.isValid() )
				it.remove();
			if (SmartRoutingManager.bailOut)
				break;
		}
	}

}
