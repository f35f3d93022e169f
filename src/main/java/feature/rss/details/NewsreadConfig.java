/*
 * Configuration of type NEWSREAD for the newsread plugin: it builds a plain ButtonsMgr and a
 * NewsreadHotkeyMgr, reports no trading, linking or grouping support, hides the toolbar and status
 * bar, and applies no defaults.
 */
package feature.rss.details;

import feature.configure.plugins.generic.ConfigKeys;

import pelbetec.HotkeyMgr;

import trader.configuration.data.ConfigType;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

public class NewsreadConfig extends TraderConfig
{

	@Override
	protected ButtonsMgr createButtonsMgr()
	{
		return new ButtonsMgr();
	}

	@Override
	protected HotkeyMgr createHotkeyMgr()
	{
		// The hotkey manager is newsread-specific, whereas buttons use the stock ButtonsMgr.
		return new NewsreadHotkeyMgr();
	}

	@Override
	public boolean supportsTrading()
	{
		return false;
	}

	@Override
	public boolean supportsLinking()
	{
		return false;
	}

	@Override
	public boolean supportsGrouping()
	{
		return false;
	}

	public String getPluginName()
	{
		return ConfigKeys.NEWSREAD_PLUGIN;
	}

	public NewsreadConfig()
	{
        super(ConfigType.NEWSREAD);
		setShowToolbar(false);
		setShowStatusBar(false);
	}

	@Override
	public void applyDefaults()
	{
	}
}
