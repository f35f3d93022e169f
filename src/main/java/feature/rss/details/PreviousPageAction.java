/*
 * Hotkey action that asks the news details window for its previous page. The flag given at
 * construction goes unchanged to showPreviousPage, and createAction binds a default instance, with
 * the flag false, under the PREVIOUS_PAGE tag and default key.
 */
package feature.rss.details;

import pelbetec.HotkeyMgr;

import trader.action.HotkeyActionBinding;
import trader.common.HotkeyDefaults;
import trader.common.tag.DateTimeTags;

public class PreviousPageAction extends NewsDetailsAction
{
	private final boolean m_topPositionRequired;

	public PreviousPageAction()
	{
		this(false);
	}

	public PreviousPageAction(boolean requireTopPosition)
	{
		super(DateTimeTags.PREVIOUS_PAGE, DateTimeTags.PREVIOUS_PAGE_DESCRIPTION);

		m_topPositionRequired = requireTopPosition;
	}

	@Override
	protected void applyToWindow(NewsDetailsWindow window)
	{
		window.showPreviousPage(m_topPositionRequired);
	}

	public static HotkeyActionBinding createAction(HotkeyMgr hotkeyOwner)
	{
		return new HotkeyActionBinding( hotkeyOwner, new PreviousPageAction(), DateTimeTags.PREVIOUS_PAGE, HotkeyDefaults.PREVIOUS_PAGE );
	}
}
