package feature.rss;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.ErrorCodes;

import feature.rss.newswire.NewsSource;
import feature.rss.reuters.DeadlockMonitor;

/**
 * The news control of the session: the request monitor, the store of received news, the
 * catalogue of contract keys, and the newer entries kept for the news windows.
 */
public class ControlFlags
{
	private final DeadlockMonitor monitor = new DeadlockMonitor();
	private final NewsStore store = new NewsStore();
	private final Catalog topics = new Catalog();
	private final ContractCatalog catalog = new ContractCatalog();
	private final Map<ErrorCodes, List<byte[]>> entries = new HashMap<ErrorCodes, List<byte[]>>();

	public DeadlockMonitor getMonitor()
	{
		return monitor;
	}

	public NewsStore getStore()
	{
		return store;
	}

	/**
	 * The topics and feeds the user subscribed to, which filter the news lists.
	 */
	public Catalog getCatalog()
	{
		return topics;
	}

	/** The manager of the news reading windows. */
	public feature.rss.details.NewsreadWindowManager getWindowManager()
	{
		return jclient.ClientApplication.getInstance().features().newsreadManager();
	}

	public ContractCatalog getContractCatalog()
	{
		return catalog;
	}

	/**
	 * Keeps the payload of a version 7 or later entry under its contract.
	 */
	public synchronized void processEntry( final ErrorCodes ec, final byte[] payload, final boolean replace )
	{
		final List<byte[]> list = entries.computeIfAbsent( ec, k -> new ArrayList<byte[]>() );
		if ( replace )
		{
			list.clear();
		}
		list.add( payload );
	}

	public static class ContractCatalog
	{
		private final Index index = new Index();

		public Index getIndex()
		{
			return index;
		}
	}

	/**
	 * One key per contract id and source, made on first use.
	 */
	public static class Index
	{
		private final Map<ContractKey, ContractKey> keys = new HashMap<ContractKey, ContractKey>();

		public synchronized ContractKey find( final int contractId, final NewsSource source )
		{
			final ContractKey key = new ContractKey( contractId, source );
			return keys.computeIfAbsent( key, k -> k );
		}
	}
}
