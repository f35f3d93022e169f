package feature.greekportfolio;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import ji18n.Language;

import belvalio.greekportfolio.GreekContent;

import jclient.ClientApplication;
import jclient.ErrorCodes;
import jclient.Order;

import jutils.Logger;

/**
 * The greek portfolio of one underlying: its settings, the portfolio page and the page of the
 * underlying's options to add, and the order that hedges the portfolio's delta. It follows the
 * quotes while active.
 */
class GreekPortfolioView extends JPanel implements Runnable
{
	private final AlarmErrorHandler frame;
	private final GreekPortfolioModel model;
	private final PortfolioSettingsPanel settings;
	private final PortfolioTab portfolioTab;
	private final ListPanel listPanel;
	private final HedgeOrderPanel orderPanel = new HedgeOrderPanel();
	private final LiveIndicator indicator = new LiveIndicator(new Runnable()
	{
		public void run()
		{
			takeQuotes();
		}
	});
	private final TabPaneContainer tabs = new TabPaneContainer();
	private boolean active;

	GreekPortfolioView(final AlarmErrorHandler frame, final ErrorCodes underlying, final GreekContent content)
	{
		super(new BorderLayout());
		this.frame = frame;
		model = new GreekPortfolioModel(underlying, content);
		settings = new PortfolioSettingsPanel(this);
		portfolioTab = new PortfolioTab(model);
		listPanel = new ListPanel(model);
		JPanel north = new JPanel(new BorderLayout());
		north.add(settings, BorderLayout.CENTER);
		north.add(indicator, BorderLayout.EAST);
		add(north, BorderLayout.NORTH);
		tabs.addTab(Language.get("Portfolio"), portfolioTab);
		tabs.addTab(Language.get("Options"), listPanel);
		add(tabs, BorderLayout.CENTER);
		add(orderPanel, BorderLayout.SOUTH);
		model.addListener(this);
	}

	/** Asks for the underlying's options and starts following the quotes. */
	void open(final ClientApplication app)
	{
		listPanel.load(app);
		setActive(true);
	}

	/** Shown again in its frame: it follows the quotes again. */
	@Override
	public void addNotify()
	{
		super.addNotify();
		setActive(true);
	}

	/** Taken out of its frame, or the frame closed: it stops following the quotes. */
	@Override
	public void removeNotify()
	{
		super.removeNotify();
		setActive(false);
	}

	GreekPortfolioView getWindow()
	{
		return this;
	}

	AlarmErrorHandler getFrame()
	{
		return frame;
	}

	GreekPortfolioModel getPortfolioModel()
	{
		return model;
	}

	HedgeOrderPanel getOrderPanel()
	{
		return orderPanel;
	}

	PortfolioSettingsPanel getSettingsPanel()
	{
		return settings;
	}

	PortfolioTab getPortfolioTab()
	{
		return portfolioTab;
	}

	ListPanel getListPanel()
	{
		return listPanel;
	}

	/** Works the portfolio out from the latest quotes of its options and the underlying. */
	void takeQuotes()
	{
		if (model.getEntries().isEmpty())
		{
			model.refresh();
			return;
		}
		for (Object entry : new java.util.ArrayList(model.getEntries()))
		{
			((ListEntry) entry).bind(null);
		}
	}

	void refresh()
	{
		model.refresh();
	}

	/** Follows the quotes (or stops) once the events queued before have run. */
	void setActive(final boolean enable)
	{
		Logger.invokeLater(new DelayedUpdateTask(this, enable));
	}

	/** The portfolio was worked out: the hedge order is the underlying's shares that offset its delta. */
	public void run()
	{
		Logger.invokeLater(new Runnable()
		{
			public void run()
			{
				updateHedge();
			}
		});
	}

	private void updateHedge()
	{
		long shares = Math.round(-model.getTotal(0));
		Order current = orderPanel.getOrder();
		if (shares == 0 || model.getEntries().isEmpty())
		{
			if (current != null)
			{
				orderPanel.setOrder((Order) null);
			}
			return;
		}
		if (current != null && (long) current.getQuantity() == Math.abs(shares) && (current.getAction() == jibtypes.OrderAction.BUY) == (shares > 0))
		{
			return;
		}
		Order order = new Order();
		order.setContract(model.getUnderlying());
		order.setState(jibtypes.OrderState.PRIMARY);
		order.setAction(shares > 0 ? jibtypes.OrderAction.BUY : jibtypes.OrderAction.SELL);
		order.setQuantity((int) Math.abs(shares));
		order.setPrimaryPrice(0);
		ClientApplication app = ClientApplication.getInstance();
		if (app != null)
		{
			order.setAccount(app.getAccountSpec());
		}
		orderPanel.setOrder(order);
		orderPanel.setUpdated(true);
	}

	static void setActive(final GreekPortfolioView view, final boolean enabled)
	{
		view.active = enabled;
		view.model.setActive(enabled);
		if (enabled)
		{
			view.model.refresh();
		}
	}

	boolean isActive()
	{
		return active;
	}

	static LiveIndicator getIndicator(final GreekPortfolioView view)
	{
		return view.indicator;
	}
}
