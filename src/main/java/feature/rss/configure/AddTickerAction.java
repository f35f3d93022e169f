package feature.rss.configure;

import java.awt.event.ActionEvent;

import trader.action.ActionCallback;

/**
 * Adds the ticker typed in the symbol field: it is looked up and its contracts join the list.
 */
class AddTickerAction extends ActionCallback
{
	final SymbolSearchPanel panel;

	AddTickerAction( SymbolSearchPanel panel, String text )
	{
		super( text );
		this.panel = panel;
	}

	public void actionPerformed( ActionEvent e )
	{
		SymbolSearchPanel.onNewSymbolFrom( panel );
	}
}
