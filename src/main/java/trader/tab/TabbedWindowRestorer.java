package trader.tab;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import belvalio.WindowConfiguration;

import jclient.DefaultTabWindow;
import jclient.ManagedWindow;
import jclient.action.ActionMenu;
import jclient.page.PageActions;

import jutils.Logger;

import trader.common.WindowContext;
import trader.common.factory.AbstractFrameFactory;
import trader.common.factory.WindowRestorer;

/**
 * Opens the other saved windows again: a page window through its page action, at its saved
 * place and with its saved contents; the tab windows of a page through the page's tab opener.
 * Windows the quote details, quote matrix and option trader restorers opened are left out.
 */
public class TabbedWindowRestorer implements WindowRestorer {
	final TabFrameFactory tabHost;
	final LinkedList optionFrames;
	final LinkedList mainFrames;
	final LinkedList quoteFrames;
	private final Set tabPages = new HashSet();

	public TabbedWindowRestorer() {
		this(null, new LinkedList(), new LinkedList(), new LinkedList());
	}

	public TabbedWindowRestorer(TabFrameFactory tabHost, LinkedList optionFrames, LinkedList mainFrames, LinkedList quoteFrames) {
		this.tabHost = tabHost;
		this.optionFrames = optionFrames;
		this.mainFrames = mainFrames;
		this.quoteFrames = quoteFrames;
	}

	public void restore(WindowConfiguration cfg, WindowContext c) {
		String id = cfg.getId();
		if (cfg.getType() == null || optionFrames.contains(id) || mainFrames.contains(id) || quoteFrames.contains(id)) {
			return;
		}
		Logger.info("  restoring " + cfg.getType() + " " + id);
		if (DefaultTabWindow.TYPE.equals(cfg.getType())) {
			// the opener of a page restores all its saved tab windows at once
			String page = (String) cfg.getNamedContent(AbstractFrameFactory.PAGE);
			if (page != null && tabPages.add(page)) {
				ActionMenu.restoreTabs(page);
			}
			return;
		}
		PageActions.PageAction action = PageActions.get(cfg.getType());
		if (action == null || !action.isInstalled()) {
			Logger.error("cannot restore " + id + ": no page " + cfg.getType());
			return;
		}
		tabHost.takeLastPage();
		// the page's window shows only once it is at its saved place
		ManagedWindow.holdShow(true);
		try {
			action.actionPerformed(new ActionEvent(tabHost, ActionEvent.ACTION_PERFORMED, id));
		} finally {
			ManagedWindow.holdShow(false);
		}
		Window window = tabHost.takeLastPage();
		if (window instanceof ManagedWindow) {
			ManagedWindow managed = (ManagedWindow) window;
			managed.setConfig(cfg.getType(), id);
			if (cfg.getBounds().width > 0 && cfg.getBounds().height > 0) {
				managed.setBounds(cfg.getBounds());
			}
			if (managed.isShowWaiting()) {
				managed.setVisible(true);
			}
			managed.restoreContent((String) cfg.getNamedContent(AbstractFrameFactory.CONTENT));
		}
	}
}
