/*
 * On a contract reply, builds a result from the contract and market data with the panel model's
 * factory, stores it on the owner entry, then reports that entry as updated.
 */
package feature.greekportfolio;

import jalrorio.ContractRequestHandler;
import jalrorio.MarketData;

import jsecdef.SecurityDefinition;

class RefreshRequestHandler implements ContractRequestHandler
{
	final ListEntry owner;

	RefreshRequestHandler(final ListEntry owner)
	{
        this.owner = owner;
	}

	public void handleRequest(final SecurityDefinition contract, final MarketData marketData)
	{
        ListEntry.setResult(owner, ListPanel.getModel(owner.panel).getFactory().create(contract, marketData));
        ListPanel.entryUpdated(owner.panel, owner);
	}
}
