package feature.rss.configure;

import java.awt.event.ActionEvent;
import java.util.Collections;

import belvalio.WindowGroup;

import feature.rss.newswire.NewswireWindows;

import jclient.ErrorCodes;

import trader.action.ActionCallback;

/**
 * Opens a newswire page with the news of the contract selected in the list.
 */
class SearchNewsAction extends ActionCallback
{
	final SymbolSearchPanel panel;

	SearchNewsAction( SymbolSearchPanel panel, String text )
	{
		super( text );
		this.panel = panel;
	}

	public void actionPerformed( ActionEvent e )
	{
		ErrorCodes contract = SymbolListEditorPanel.getSelectedContractFrom( panel.owner );
		if ( contract != null )
		{
			NewswireWindows.open( Collections.singleton( contract ), WindowGroup.GROUP_NONE );
		}
	}
}
