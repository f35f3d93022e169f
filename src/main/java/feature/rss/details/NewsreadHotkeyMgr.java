package feature.rss.details;

import pelbetec.HotkeyMgr;

import trader.configuration.data.ConfigType;

/**
 * The hotkeys of the news details windows: the next and previous page.
 */
public class NewsreadHotkeyMgr extends HotkeyMgr
{
	public NewsreadHotkeyMgr()
	{
		super( ConfigType.NEWSREAD );
	}

	@Override
	public void createDefaultHotkeys()
	{
		NextPageAction.createAction( this );
		PreviousPageAction.createAction( this );
	}
}
