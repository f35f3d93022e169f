package trader.option;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.SecDefCallback;
import jclient.SecDefHandler;

import jcolumn.QuoteMonitorPanel;

import jfix.ContractSpec;
import jfix.SecurityType;

import jsecdef.SecDefResponse;
import jsecdef.Security;
import jsecdef.SecurityDefinition;
import jsecdef.SecurityDefinitionList;

import jutils.Logger;

import trader.option.combo.OptionComboPanel;

/**
 * What the option tools share: the application, the window they sit in, and the views they
 * hand contracts to (the quote monitor).
 */
public class OptionEnvironment
{
	private final ClientApplication app;
	private final Views views = new Views();
	private Window window;

	public OptionEnvironment(ClientApplication app)
	{
		this.app = app;
	}

	public ClientApplication getApplication()
	{
		return app;
	}

	public Views getViews()
	{
		return views;
	}

	/** The quote monitor the option tools show contracts in. */
	public QuoteView getContractsView()
	{
		return views.getQuoteView();
	}

	public void setWindow(Window window)
	{
		this.window = window;
	}

	/**
	 * Opens the option combo builder on the underlying: the server's options of its symbol fill
	 * the builder's leg choices once they arrive.
	 */
	public static JFrame openComboBuilder(ClientApplication app, final ErrorCodes underlying)
	{
		final OptionEnvironment environment = new OptionEnvironment(app);
		final OptionComboPanel panel = new OptionComboPanel(environment);
		final JFrame frame = new JFrame("Option Combo Builder - " + underlying.getSymbol());
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(panel);
		frame.addWindowListener(new java.awt.event.WindowAdapter()
		{
			public void windowClosed(java.awt.event.WindowEvent e)
			{
				panel.close();
			}
		});
		environment.setWindow(frame);
		frame.setSize(1100, 480);
		frame.setLocationRelativeTo(ClientApplication.getMainFrame());
		frame.setVisible(true);
		requestOptions(app, underlying, panel);
		return frame;
	}

	/** Asks the server for the options of the underlying's symbol; they go to the panel on the EDT. */
	public static void requestOptions(ClientApplication app, final ErrorCodes underlying, final OptionComboPanel panel)
	{
		ContractSpec spec = new ContractSpec();
		spec.setSymbol(underlying.getSymbol());
		spec.setSecType(SecurityType.OPTION);
		app.getSecDefRequester().request(spec, new SecDefHandler()
		{
			public void process(SecDefResponse response, ClientApplication clientApp, SecDefCallback callback)
			{
				final SecurityDefinitionList options = new SecurityDefinitionList();
				for (SecurityDefinition def : response.getSecDefs())
				{
					if (def.getSecType() != null && def.getSecType().isOption())
						options.add(def);
				}
				Logger.info("option combo builder: " + options.size() + " options of " + underlying.getSymbol());
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						panel.addSecurity(new Security(underlying, options), false);
					}
				});
			}
		});
	}

	/**
	 * Opens the calendar spread editor on the underlying once the server's options of its symbol
	 * arrive; Add puts the spread into a quote monitor.
	 */
	public static void openCalendarSpread(ClientApplication app, final ErrorCodes underlying)
	{
		final OptionEnvironment environment = new OptionEnvironment(app);
		ContractSpec spec = new ContractSpec();
		spec.setSymbol(underlying.getSymbol());
		spec.setSecType(SecurityType.OPTION);
		app.getSecDefRequester().request(spec, new SecDefHandler()
		{
			public void process(SecDefResponse response, ClientApplication clientApp, SecDefCallback callback)
			{
				final java.util.List<SecurityDefinition> options = new java.util.ArrayList<SecurityDefinition>();
				for (SecurityDefinition def : response.getSecDefs())
				{
					if (def.getSecType() != null && def.getSecType().isOption())
						options.add(def);
				}
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						jalrorio.CalendarSpreadWindow window = new jalrorio.CalendarSpreadWindow(underlying, options, new jalrorio.CalendarSpreadWindow.Target()
						{
							public void take(ErrorCodes combo)
							{
								environment.getViews().getQuoteView().add(combo);
							}
						});
						environment.setWindow(window);
						window.setLocationRelativeTo(ClientApplication.getMainFrame());
						window.setVisible(true);
					}
				});
			}
		});
	}

	/** The views of the option tools. */
	public class Views
	{
		private final QuoteView quoteView = new QuoteView();

		/** The builder showed or hid parts: its window lays them out again. */
		public void refreshComboState()
		{
			if (window != null)
			{
				window.validate();
				window.repaint();
			}
		}

		public QuoteView getQuoteView()
		{
			return quoteView;
		}

		/** Brings the quote monitor that took the combo to the front. */
		public void showQuotePanel()
		{
			if (quoteView.frame != null)
			{
				quoteView.frame.setVisible(true);
				quoteView.frame.toFront();
			}
		}
	}

	/** The quote monitor the option tools add rows to; one is opened when first needed. */
	public class QuoteView
	{
		private JFrame frame;

		public QuoteView getQuoteModel()
		{
			return this;
		}

		/** The quote monitor shows its rows again. */
		public void refresh()
		{
			if (frame != null && frame.isDisplayable())
				frame.repaint();
		}

		/** Adds a row for the contract to the quote monitor. */
		public void add(ErrorCodes contract)
		{
			if (frame == null || !frame.isDisplayable())
				frame = QuoteMonitorPanel.openWindow(app);
			QuoteMonitorPanel monitor = findMonitor(frame.getContentPane());
			if (monitor != null)
				monitor.follow(contract);
		}

		private QuoteMonitorPanel findMonitor(Container c)
		{
			for (Component child : c.getComponents())
			{
				if (child instanceof QuoteMonitorPanel)
					return (QuoteMonitorPanel) child;
				if (child instanceof Container)
				{
					QuoteMonitorPanel found = findMonitor((Container) child);
					if (found != null)
						return found;
				}
			}
			return null;
		}
	}
}
