package feature.rss;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The state of a news filter field: the symbols it narrows to, its filter items and its text.
 */
public class FilterState
{
	private final Collection symbols = new ArrayList();
	private final Collection<FilterItem> filterItems;
	private String text = "";

	public FilterState( final Collection symbols, final Collection<FilterItem> filterItems )
	{
		if ( symbols != null )
		{
			this.symbols.addAll( symbols );
		}
		this.filterItems = filterItems;
	}

	public Collection getSymbols()
	{
		return symbols;
	}

	/** The filter items, or null when the filter names none. */
	public Collection<FilterItem> getFilterItems()
	{
		return filterItems;
	}

	public String getText()
	{
		return text;
	}

	public void setText( final String text )
	{
		this.text = text == null ? "" : text;
	}
}
