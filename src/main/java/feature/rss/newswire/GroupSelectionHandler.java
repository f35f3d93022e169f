/*
 * Reacts to group events by making the owner's GROUP client map hold just the event's contract.
 * Non-futures contracts replace the map's contents and store the contract's conid and exchange in
 * the owner's settings. A futures contract empties the map and clears that stored pair. Both
 * changes happen under the owner's lock, and the owner's change notice is fired after the lock is
 * released, and only when something changed.
 */
package feature.rss.newswire;

import java.awt.Window;
import java.util.HashMap;

import feature.group.GroupEvent;
import feature.group.GroupListener;

import jclient.IObservedEcClient.ClientType;
import jclient.ErrorCodes;

import jfix.ConidExchangePair;

import belvalio.WindowGroup;

class GroupSelectionHandler implements GroupListener
{

	final ClientGroupManager owner;

	GroupSelectionHandler(
			ClientGroupManager owner )
	{
		this.owner = owner;
	}

	/**
	 * Only contracts that are not futures and that the security type reports as groupable are
	 * accepted.
	 */
	public boolean accepts( ErrorCodes contract )
	{
		return( !ErrorCodes.isFutures( contract ) && jfix.SecurityType.isGroupable( contract ) );
	}

	public Window getWindow()
	{
		// Gives null when the owner has no panel.
		return( ClientGroupManager.getPanel( this.owner ) == null
				? null
				: ClientGroupManager.getPanel( this.owner ).getWindow() );
	}

	public WindowGroup getWindowGroup()
	{
		return( ClientGroupManager.getSettings( this.owner )
				.getWindowGroup() );
	}

	public void onGroupChanged( GroupEvent event )
	{
		boolean updated = false;
		ErrorCodes currentContract = event.getContract();
		HashMap<ErrorCodes, ClientEntry> items = ClientGroupManager
				.getClients( this.owner, ClientType.GROUP );

		synchronized( ClientGroupManager.getLock( this.owner ) )
		{
			boolean isFutures = ErrorCodes.isFutures( currentContract );

			// A repeat event for the contract already held as the single entry, compared by conid,
			// changes nothing and fires nothing.
			if( !isFutures && ( items == null || items.size() != 1 || items
					.values()
					.iterator()
					.next()
					.getContract()
					.getConid() != currentContract.getConid() ) )
			{
				if( items == null )
				{
					// On the first event the map is created and registered under GROUP, so later
					// events reuse it.
					items = new HashMap<>();
					ClientGroupManager.getClientMap( this.owner )
							.put( ClientType.GROUP, items );
				}
				else
				{
					items.clear();
				}

				items.put( currentContract,
						new ClientEntry( currentContract ) );
				updated = true;

				ClientGroupManager.getSettings( this.owner )
						.setConidExchange( currentContract.getConidExchange() );
			}
			else
			{
				// A futures contract is never added; it clears the map and the stored pair
				// instead.
				updated = isFutures;

				if( updated )
				{
					if( items != null )
					{
						items.clear();
					}
					ClientGroupManager.getSettings( this.owner )
							.setConidExchange( (ConidExchangePair)null );
				}
			}
		}

		// Fired outside the synchronized block, so listeners do not run while the owner's lock is
		// held.
		if( updated )
		{
			ClientGroupManager.fireChanged( this.owner );
		}
	}

}
