/*
 * Base class for hotkey actions on a news details window, registered for the FINANCIAL_DATA
 * application mode. execute passes the window to applyToWindow only when the sender sits inside a
 * NewsDetailsWindow.
 */
package feature.rss.details;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

import jclient.ApplicationMode;
import jclient.ClientApplication;

import pelbetec.HotkeyAction;

import trader.common.tag.ColumnTag;

public abstract class NewsDetailsAction extends HotkeyAction
{
	protected NewsDetailsAction(ColumnTag name, ColumnTag description)
	{
		super(name, description, ApplicationMode.FINANCIAL_DATA);
	}

	@Override
	public void execute(ClientApplication notused, Component sender)
	{
		// getWindowAncestor yields null for a sender outside any window, and instanceof is false
		// for null, so such calls do nothing.
		Window window = SwingUtilities.getWindowAncestor(sender);

		if (window instanceof NewsDetailsWindow) applyToWindow((NewsDetailsWindow) window);
	}

	protected abstract void applyToWindow(NewsDetailsWindow window);
}
