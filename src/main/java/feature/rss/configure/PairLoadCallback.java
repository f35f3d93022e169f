package feature.rss.configure;

import java.util.List;

import jclient.ErrorCodes;

import trader.common.ContractDetailsLoader;

/**
 * Puts the contracts of the edited list into the editor's table once they are known.
 */
class PairLoadCallback implements ContractDetailsLoader.Listener
{
	final SymbolListEditorPanel panel;

	PairLoadCallback( SymbolListEditorPanel panel )
	{
		this.panel = panel;
	}

	public void onContracts( List<ErrorCodes> contracts )
	{
		for ( ErrorCodes contract : contracts )
		{
			SymbolListEditorPanel.addContractFrom( panel, contract );
		}
	}
}
