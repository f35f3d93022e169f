package feature.rss;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.Instrument;

/**
 * The instruments each filter item names.
 */
public class ContractIndex
{
	private final Map<FilterItem, List<Instrument>> byItem = new HashMap<FilterItem, List<Instrument>>();

	public synchronized void add( final FilterItem item, final Instrument instrument )
	{
		List<Instrument> list = byItem.get( item );
		if ( list == null )
		{
			list = new ArrayList<Instrument>();
			byItem.put( item, list );
		}
		if ( !list.contains( instrument ) )
		{
			list.add( instrument );
		}
	}

	public synchronized Collection<Instrument> getInstruments( final FilterItem item )
	{
		final List<Instrument> list = byItem.get( item );
		return list == null ? new ArrayList<Instrument>() : new ArrayList<Instrument>( list );
	}
}
