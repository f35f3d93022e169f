package trader.tab;

import java.awt.Rectangle;

import belvalio.WindowConfiguration;

import trader.common.WindowContext;
import trader.common.factory.WindowRestorer;

/**
 * Puts the main window back where it was saved.
 */
public class MainWindowRestorer implements WindowRestorer {

	private final TabFrameFactory tabHost;

	public MainWindowRestorer() {
		this(null);
	}

	public MainWindowRestorer(TabFrameFactory tabHost) {
		this.tabHost = tabHost;
	}

	@Override
	public void restore(WindowConfiguration cfg, WindowContext context) {
		Rectangle b = cfg.getBounds();
		if (tabHost != null && b.width > 0 && b.height > 0) {
			tabHost.getMainWindow().setBounds(b);
			if (cfg.getGroup() != null) {
				tabHost.getMainWindow().setGroup(cfg.getGroup());
			}
		}
	}
}
