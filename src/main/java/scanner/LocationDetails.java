package scanner;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import jutils.ArString;

import scanner.permission.PermissionFilter;

/**
 * The market data subscriptions a location's scans need.
 */
public class LocationDetails
{
	private final ArString subscriptions;

	public LocationDetails(ArString subscriptions)
	{
		this.subscriptions = subscriptions;
	}

	/**
	 * The subscriptions the filter accepts (all with no filter).
	 */
	public Set getEntries(PermissionFilter filter)
	{
		Set entries = new LinkedHashSet();
		for (Iterator it = subscriptions.iterator(); it.hasNext();)
		{
			String s = (String) it.next();
			if (filter == null || filter.accepts(s))
				entries.add(s);
		}
		return entries;
	}

	public boolean isEmpty()
	{
		return subscriptions.isEmpty();
	}
}
