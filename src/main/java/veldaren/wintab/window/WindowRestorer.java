package veldaren.wintab.window;

import java.awt.Rectangle;

import belvalio.AbstractContent;
import belvalio.WindowConfiguration;

import trader.common.WindowSlot;
import trader.tab.TabWindow;

import veldaren.wintab.ResultListener;
import veldaren.wintab.WindowTab;

/**
 * Opens one saved tab window of an opener in a free slot, at its saved place, under its saved
 * name.
 */
public class WindowRestorer {

	private final WindowTabOpener opener;

	public WindowRestorer() {
		this(null);
	}

	public WindowRestorer(WindowTabOpener p0) {
		this.opener = p0;
	}

	public void restore(WindowSlot slot, WindowConfiguration cfg) {
		Rectangle b = cfg.getBounds();
		// the saved layout keeps no content of a tab window: the opener makes its tab anew
		if (cfg.getContentCount() == 0) {
			cfg.addContent(new SavedTab(b.width > 0 && b.height > 0));
		}
		// the window opens at its saved place, before it shows
		slot.setBounds(b.width > 0 && b.height > 0 ? b : null);
		try {
			WindowTabOpener.accessRestoreWindow(opener, slot, cfg);
		} finally {
			slot.setBounds(null);
		}
		if (slot.getWindow() instanceof TabWindow) {
			TabWindow window = (TabWindow) slot.getWindow();
			window.setConfig(window.getConfigType(), cfg.getId());
			// the contract kept with the window (conid, symbol, type, exchange, currency) is shown in its tab again
			Object kept = cfg.getNamedContent(trader.common.factory.AbstractFrameFactory.CONTENT);
			String[] f = kept instanceof String ? ((String) kept).split(",", -1) : new String[0];
			if (f.length == 5) {
				jsecdef.SecurityDefinition def = new jsecdef.SecurityDefinition();
				def.setConid(Integer.parseInt(f[0]));
				def.setSymbol(f[1]);
				def.setSecType(jfix.SecurityType.parse(f[2]));
				def.setExchange(f[3]);
				def.setCurrency(f[4]);
				Object tab = window.getTabs().size() > 0 ? window.getTabs().get(0) : null;
				Object listener = tab instanceof WindowTab ? ((WindowTab) tab).getController().getListener() : null;
				if (listener instanceof ResultListener) {
					((ResultListener) listener).handle(opener.getApplication().getContractFactory().create(def));
				}
			}
		}
	}

	/** The tab of a saved window, made again by its opener; it keeps the saved place when there is one. */
	static class SavedTab extends AbstractContent {
		final boolean storedBounds;

		SavedTab(boolean storedBounds) {
			this.storedBounds = storedBounds;
		}

		public boolean hasStoredBounds() {
			return storedBounds;
		}
	}
}
