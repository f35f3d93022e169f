package com.ib.chart;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import jclient.ClientApplication;
import jclient.ErrorCodes;

/**
 * Opens a chart of the selected quote row's contract; with no row selected it asks for a symbol.
 */
public class OpenChartAction extends AbstractAction
{
	private final ClientApplication app;

	public OpenChartAction( ClientApplication app)
	{
		super( "Chart");
		this.app = app;
	}

	public void actionPerformed( ActionEvent e)
	{
		ErrorCodes contract = selectedOrAsked( app);
		if ( contract != null )
			ChartWindow.open( contract);
	}

	/** The selected quote row's contract, else a stock of the symbol the user types; null when none. */
	static ErrorCodes selectedOrAsked( ClientApplication app)
	{
		ErrorCodes contract = app.getSelectedContract();
		if ( contract == null )
		{
			String symbol = JOptionPane.showInputDialog( ClientApplication.getMainFrame(), "Symbol", "Chart", JOptionPane.QUESTION_MESSAGE);
			if ( symbol == null || symbol.trim().length() == 0 )
				return null;
			contract = new ErrorCodes();
			contract.setSymbol( symbol.trim().toUpperCase());
			contract.setSecurityType( jfix.SecurityType.STOCK);
			contract = found( contract);
			if ( contract == null )
				JOptionPane.showMessageDialog( ClientApplication.getMainFrame(), "No contract found for " + symbol.trim().toUpperCase(), "Chart", JOptionPane.WARNING_MESSAGE);
		}
		return contract;
	}

	/** The server's contract of the typed symbol (with its conid), asked for and waited on; null when the server refuses it, the typed one when no answer comes. */
	static ErrorCodes found( ErrorCodes typed)
	{
		final java.util.concurrent.CompletableFuture<ErrorCodes> answer = new java.util.concurrent.CompletableFuture<ErrorCodes>();
		jclient.Session.current().contracts().lookup( typed.getSymbol(), null, null, null, new trader.common.data.ContractCallback()
		{
			public void onContract( ErrorCodes contract) { answer.complete( contract); }
			public void onRejected( String reason) { answer.complete( null); }
		}, false);
		try
		{
			return answer.get( 5, java.util.concurrent.TimeUnit.SECONDS);
		}
		catch ( Exception e )
		{
			return typed;
		}
	}
}
