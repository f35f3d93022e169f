package feature.rss.configure;

import java.awt.event.ActionEvent;

import trader.action.ActionCallback;

class DeleteSelectedAction extends ActionCallback
{
	final SymbolListEditorPanel panel;

	DeleteSelectedAction( SymbolListEditorPanel panel, String text )
	{
		super( text );
		this.panel = panel;
	}

	public void actionPerformed( ActionEvent e )
	{
		SymbolListEditorPanel.deleteSelectedFrom( panel );
	}
}
