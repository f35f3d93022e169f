package feature.rss.configure;

import java.awt.event.ActionEvent;

import trader.action.ActionCallback;

class DeleteAllAction extends ActionCallback
{
	final SymbolListEditorPanel panel;

	DeleteAllAction( SymbolListEditorPanel panel, String text )
	{
		super( text );
		this.panel = panel;
	}

	public void actionPerformed( ActionEvent e )
	{
		SymbolListEditorPanel.deleteAllFrom( panel );
	}
}
