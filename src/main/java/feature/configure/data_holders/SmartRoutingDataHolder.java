package feature.configure.data_holders;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

import belvalio.SmartRoutingSettings;

import cynetra.ExcludedQuotesPanel;
import cynetra.RoutingOptionsPanel;
import cynetra.SmartRoutingManager;

import trader.common.PriceException;

/**
 * The smart routing page's data: a working copy of the stored settings that the page's panels
 * load from and save to; apply stores it, with the valid routing modifiers only.
 */
public class SmartRoutingDataHolder
{
	private final SmartRoutingManager manager;
	private SmartRoutingSettings working;
	private JPanel page;
	private RoutingOptionsPanel routingPanel;
	private ExcludedQuotesPanel excludedPanel;

	public SmartRoutingDataHolder(SmartRoutingManager manager)
	{
		this.manager = manager;
	}

	public SmartRoutingManager getManager()
	{
		return manager;
	}

	/** The page's copy, taken from the stored settings on first use after a reset. */
	public synchronized SmartRoutingSettings getSettings()
	{
		if (working == null)
			working = manager.getSmartRoutingSettings().copy();
		return working;
	}

	public synchronized void apply()
	{
		if (working == null)
			return;
		manager.getSmartRoutingSettings().copyFrom(working);
		manager.setMods(working.getMods().copy());
		working = null;
	}

	/** The settings page: the routing options above the excluded quotes. */
	public synchronized JComponent getComponent()
	{
		if (page == null)
		{
			routingPanel = new RoutingOptionsPanel();
			excludedPanel = new ExcludedQuotesPanel();
			page = new JPanel();
			page.setLayout(new BoxLayout(page, BoxLayout.Y_AXIS));
			routingPanel.setAlignmentX(0f);
			excludedPanel.setAlignmentX(0f);
			page.add(routingPanel);
			page.add(excludedPanel);
		}
		return page;
	}

	/** Shows the stored settings on the page. */
	public void load()
	{
		reset();
		getComponent();
		routingPanel.loadSettings(getSettings());
		excludedPanel.loadSettings(getSettings());
	}

	/** Takes the page's values and stores them; a bad distance throws and stores nothing. */
	public void save() throws PriceException
	{
		getComponent();
		routingPanel.saveSettings(getSettings());
		excludedPanel.saveSettings(getSettings());
		apply();
	}

	/** Drops the page's changes. */
	public synchronized void reset()
	{
		working = null;
	}
}
