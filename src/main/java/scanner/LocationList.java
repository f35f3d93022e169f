package scanner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import jutils.ArString;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * Locations; filled through jxmlable, one Location per element.
 */
@SuppressWarnings( { "rawtypes", "serial" } )
public class LocationList extends ArrayList<Location> implements DontObfuscate, ListOfXmlables
{
	public static final LocationList EMPTY = new LocationList();

	public LocationList()
	{
	}

	public LocationList(Collection<Location> locations)
	{
		super(locations);
	}

	public Class getElementClass()
	{
		return Location.class;
	}

	public String getElementPackage()
	{
		return null;
	}

	/**
	 * The locations whose code is one of the codes, searching every level.
	 */
	public LocationList find(ArString codes)
	{
		LocationList result = new LocationList();
		if (codes == null)
			return result;
		for (Iterator it = flatten().iterator(); it.hasNext();)
		{
			Location location = (Location) it.next();
			if (codes.contains(location.getCode()) && !result.contains(location))
				result.add(location);
		}
		return result;
	}

	/**
	 * This list followed by the locations of the other list it lacks.
	 */
	public LocationList merge(LocationList other)
	{
		LocationList result = new LocationList(this);
		if (other != null)
			for (Iterator it = other.iterator(); it.hasNext();)
			{
				Location location = (Location) it.next();
				if (!result.contains(location))
					result.add(location);
			}
		return result;
	}

	/**
	 * Every location of the list and under it, depth first.
	 */
	public LocationList flatten()
	{
		LocationList result = new LocationList();
		for (Iterator it = iterator(); it.hasNext();)
			((Location) it.next()).collect(result);
		return result;
	}

	public ArString getCodes()
	{
		ArString codes = new ArString();
		for (Iterator it = iterator(); it.hasNext();)
			codes.add(((Location) it.next()).getCode());
		return codes;
	}

	/** The locations a new template starts with. */
	public LocationList getDefaults()
	{
		LocationList result = new LocationList();
		for (Iterator it = iterator(); it.hasNext();)
		{
			Location location = (Location) it.next();
			if (location.isDefault())
				result.add(location);
		}
		return result;
	}

	/** The locations the account may not scan. */
	public LocationList getRestricted()
	{
		LocationList result = new LocationList();
		for (Iterator it = iterator(); it.hasNext();)
		{
			Location location = (Location) it.next();
			if (location.isRestricted())
				result.add(location);
		}
		return result;
	}

	public boolean hasCode(String code)
	{
		for (Iterator it = iterator(); it.hasNext();)
		{
			if (((Location) it.next()).getCode().equals(code))
				return true;
		}
		return false;
	}

	/** True when one of the codes is a location of the list (whose scans must be loaded first). */
	public boolean needsLoading(ArString codes)
	{
		for (Iterator it = codes.iterator(); it.hasNext();)
		{
			if (hasCode((String) it.next()))
				return true;
		}
		return false;
	}
}
