/*
 * Keeps a filter's text in step with the contracts that the model resolves from the filter's
 * symbols. updateFilterText first clears the model's shared selected set and has the model resolve
 * the symbols into it. buildLabel then rebuilds the model's shared tracked set from those
 * contracts and joins their display names into a label. The filter text is replaced only when it
 * no longer starts with the new label, or when the new label is empty but the text still starts
 * with the old one.
 */
package feature.rss.newswire;

import java.util.Collection;
import java.util.Iterator;

import feature.rss.FilterItem;

import jclient.ErrorCodes;
import jclient.Instrument;

import trader.common.tag.DateTimeTags;

class FilterTextUpdater
{
	private final feature.rss.FilterState	filter;
	final NewswireTableModel model;

	private FilterTextUpdater(
			NewswireTableModel model,
			feature.rss.FilterState filter )
	{
		this.model = model;
		this.filter = filter;
	}

	private void updateFilterText()
	{
		// The old label is taken before the selection is cleared, so the check below can tell
		// whether the current text came from the old selection.
		String previous = buildLabel( this.model.getSelected(),
				this.filter.getFilterItems() );
		this.model.getSelected()
				.clear();
		this.model.applyFilter( this.filter.getSymbols(),
				this.model.getSelected() );

		String ticker = buildLabel( this.model.getSelected(),
				this.filter.getFilterItems() );
		// An empty label is a prefix of every string, so only the second clause can replace the
		// text then. For example, text "A, B-x" with old label "A, B-" and new label "" becomes
		// "".
		if( !this.filter.getText()
.startsWith(
				ticker )
				|| (ticker.isEmpty() && !previous.isEmpty() && this.filter.getText()
						.startsWith( previous )) )
		{
			this.filter.setText( ticker );
		}
	}

	private String buildLabel(
			Collection<ErrorCodes> filter,
			Collection<FilterItem> selected )
	{
		StringBuilder ticker = new StringBuilder();
		this.model.getTracked()
				.clear();

		// The names go through a HashSet, so duplicates merge and the label's order follows the
		// set's iteration, not the input order.
		for( ErrorCodes contract : filter )
		{
			this.model.getTracked()
					.add( displayName( contract ) );
		}

		Iterator<String> ticks = this.model.getTracked()
				.iterator();
		while( ticks.hasNext() )
		{
			String name = ticks.next();

			if( ticker.length() > 0 )
			{
				ticker.append( "," )
						.append( ' ' );
			}

			ticker.append( name );
		}

		if( ticker.length() == 0 )
		{
			return( "" );
		}

		// Names "X" and "Y" give "X, Y-", or the type prefix label, a colon and then "X, Y-" when
		// the items are active.
		return( new StringBuilder(
				(this.hasActiveItems( selected )
						? DateTimeTags.TYPE_PREFIX.getLabel() + ":"
						: "") ) + ticker.toString() + "-" );
	}

	private String displayName( ErrorCodes contract )
	{
		// For prefixed contracts the text after the first colon is used: "AB:CD" gives "CD". A
		// colon at index 0, or no colon, keeps the whole symbol.
		if( contract.getSecurityType() == jfix.SecurityType.PREFIXED )
		{
			int separator = contract.getSymbol()
					.indexOf( ':' );
			return( separator > 0
					? contract.getSymbol()
							.substring( separator + 1 )
					: contract.getSymbol() );
		}

		return( contract.getSymbol() );
	}

	// True when no items are given, or when there are items and all their instruments are of the prefixed type
	private boolean hasActiveItems( Collection<FilterItem> items )
	{
		// A null collection counts as active, but an empty one reaches the size check below and
		// gives false.
		if( items == null )
		{
			return( true );
		}

		feature.rss.ContractIndex index = NewswireTableModel.defaultCatalog()
				.getIndex();

		for( FilterItem item : items )
		{
			for( Instrument security : index.getInstruments( item ) )
			{
				if( !jfix.SecurityType.PREFIXED.equals( security.getSecurityType() ) )
				{
					return( false );
				}
			}
		}

		return( items.size() != 0 );
	}

}
