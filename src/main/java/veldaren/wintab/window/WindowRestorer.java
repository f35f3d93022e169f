package veldaren.wintab.window;

import java.awt.Rectangle;

import belvalio.AbstractContent;
import belvalio.WindowConfiguration;

import trader.common.WindowSlot;
import trader.tab.TabWindow;

/**
 * Opens one saved tab window of an opener in a free slot, then puts it back at its saved place
 * under its saved name.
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
		// the saved layout keeps no content of a tab window: the opener makes its tab anew
		if (cfg.getContentCount() == 0) {
			cfg.addContent(new SavedTab());
		}
		WindowTabOpener.accessRestoreWindow(opener, slot, cfg);
		if (slot.getWindow() instanceof TabWindow) {
			TabWindow window = (TabWindow) slot.getWindow();
			window.setConfig(window.getConfigType(), cfg.getId());
			Rectangle b = cfg.getBounds();
			if (b.width > 0 && b.height > 0) {
				window.setBounds(b);
			}
		}
	}

	/** The tab of a saved window, made again by its opener. */
	static class SavedTab extends AbstractContent {
	}
}
