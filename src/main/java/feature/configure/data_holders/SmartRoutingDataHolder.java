package feature.configure.data_holders;

import belvalio.SmartRoutingSettings;

import cynetra.SmartRoutingManager;

/**
 * The smart routing page's data: a working copy of the stored settings that the page's panels
 * load from and save to; apply stores it, with the valid routing modifiers only.
 */
public class SmartRoutingDataHolder
{
	private final SmartRoutingManager manager;
	private SmartRoutingSettings working;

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

	/** Drops the page's changes. */
	public synchronized void reset()
	{
		working = null;
	}
}
