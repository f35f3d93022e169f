/*
 * Hotkey action that asks the news details window for its next page. The flag given at
 * construction goes unchanged to showNextPage, and createAction binds a default instance, with the
 * flag false, under the NEXT_PAGE tag and default key.
 */
package feature.rss.details;

import pelbetec.HotkeyMgr;

import trader.action.HotkeyActionBinding;
import trader.common.HotkeyDefaults;
import trader.common.tag.DateTimeTags;

public class NextPageAction extends NewsDetailsAction
{
	private final boolean m_bottomPositionRequired;

	public NextPageAction()
	{
		this(false);
	}

	public NextPageAction(boolean requireBottomPosition)
	{
		super(DateTimeTags.NEXT_PAGE, DateTimeTags.NEXT_PAGE_DESCRIPTION);

		m_bottomPositionRequired = requireBottomPosition;
	}

	@Override
	protected void applyToWindow(NewsDetailsWindow window)
	{
		window.showNextPage(m_bottomPositionRequired);
	}

	public static HotkeyActionBinding createAction(HotkeyMgr hotkeyOwner)
	{
		return new HotkeyActionBinding( hotkeyOwner, new NextPageAction(), DateTimeTags.NEXT_PAGE, HotkeyDefaults.NEXT_PAGE );
	}
}
