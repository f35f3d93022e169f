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
		}
		return contract;
	}
}
