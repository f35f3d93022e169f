package feature.rss.configure;

import jsecdef.Contract2;
import jsecdef.SecurityDefinitionCallback;

/**
 * The contracts found for the typed symbol go into the list.
 */
class ContractSelectionListener implements SecurityDefinitionCallback
{
	final SymbolSearchPanel panel;

	ContractSelectionListener( SymbolSearchPanel panel )
	{
		this.panel = panel;
	}

	public void onDefinitions( Contract2 definitions )
	{
		SymbolSearchPanel.addSecuritiesFrom( panel, definitions );
	}
}
