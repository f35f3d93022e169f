package feature.greekportfolio;

import java.util.Collections;
import java.util.List;

import jalrorio.ContractRequestHandler;
import jalrorio.MarketData;

import jclient.ErrorCodes;
import jclient.RecordElement;
import jclient.record.RecordField;
import jclient.record.RecordSource;

import jsecdef.SecurityDefinition;

/**
 * One option of the list: while it is in the portfolio its quotes are followed, and each quote
 * makes its row anew (keeping the quantity held).
 */
class ListEntry extends RecordField implements RecordSource
{
	final ListPanel panel;
	private final SecurityDefinition definition;
	private final ErrorCodes contract;
	private final ContractRequestHandler handler = new RefreshRequestHandler(this);
	private PortfolioRow result;
	private int quantity;
	private boolean followed;

	ListEntry(final ListPanel panel, final SecurityDefinition definition, final ErrorCodes underlying)
	{
		super("greekPortfolioEntry");
		this.panel = panel;
		this.definition = definition;
		this.contract = new ErrorCodes();
		contract.setDefinition(definition);
		contract.setUnderlying(underlying);
		this.result = new RowFactory().create(definition, MarketData.of(null));
	}

	SecurityDefinition getDefinition()
	{
		return definition;
	}

	PortfolioRow getResult()
	{
		return result;
	}

	int getQuantity()
	{
		return quantity;
	}

	void setQuantity(final int quantity)
	{
		this.quantity = quantity;
		result.setQuantity(quantity);
	}

	/** Follows the option's quotes (once). */
	void follow()
	{
		if (!followed)
		{
			followed = true;
			contract.addListener(this, 6);
		}
	}

	void unfollow()
	{
		if (followed)
		{
			followed = false;
			contract.removeListener(this);
		}
	}

	static void setResult(final ListEntry entry, final PortfolioRow result)
	{
		result.setQuantity(entry.quantity);
		entry.result = result;
	}

	public List getRecords()
	{
		return Collections.EMPTY_LIST;
	}

	/** A quote of the option arrived. */
	public void bind(final RecordElement record)
	{
		handler.handleRequest(definition, MarketData.of(contract.getMarketData()));
	}

	@Override
	public String toString()
	{
		return result.getDescription();
	}
}
