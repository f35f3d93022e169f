package feature.rss.configure;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The symbol field's Enter and its button look the typed symbol up.
 */
class NewSymbolListener implements ActionListener
{
	final SymbolSearchPanel panel;

	NewSymbolListener( SymbolSearchPanel panel )
	{
		this.panel = panel;
	}

	public void actionPerformed( ActionEvent e )
	{
		SymbolSearchPanel.onNewSymbolFrom( panel );
	}
}
