package com.ib.chart;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import jclient.ClientApplication;
import jclient.ErrorCodes;

/**
 * A new chart: the chart wizard for the selected quote row's contract (or a symbol asked for) in a
 * dialog; its OK opens the chart, or adds the contract to the open chart of the same layout.
 */
public class NewChartAction extends AbstractAction
{
	private final ClientApplication app;

	public NewChartAction( ClientApplication app)
	{
		super( "Chart");
		this.app = app;
	}

	public void actionPerformed( ActionEvent e)
	{
		ErrorCodes contract = OpenChartAction.selectedOrAsked( app);
		if ( contract != null )
			show( contract);
	}

	/** Shows the wizard of a new chart of the contract; returns its dialog. */
	public static JDialog show( ErrorCodes contract)
	{
		final ChartWindowWizard wizard = new ChartWindowWizard( contract);
		ArrayList contracts = new ArrayList();
		contracts.add( contract);
		wizard.setContracts( contracts);
		final JDialog dialog = new JDialog( ClientApplication.getMainFrame(), wizard.getWizardPage().getTitle() + " - " + contract.getSymbol());
		dialog.setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE);
		JButton ok = new JButton( "OK");
		ok.addActionListener( ev -> wizard.confirm( dialog));
		JButton cancel = new JButton( "Cancel");
		cancel.addActionListener( ev -> dialog.dispose());
		JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT));
		buttons.add( ok);
		buttons.add( cancel);
		dialog.getContentPane().add( wizard.getComponent(), BorderLayout.CENTER);
		dialog.getContentPane().add( buttons, BorderLayout.SOUTH);
		dialog.getRootPane().setDefaultButton( ok);
		dialog.pack();
		dialog.setLocationRelativeTo( ClientApplication.getMainFrame());
		dialog.setVisible( true);
		return dialog;
	}
}
