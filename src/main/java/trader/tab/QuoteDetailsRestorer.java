/*
 * Rebuilds a Quote Details tool window from a saved configuration and adds the configuration id to
 * the shared list when the frame reports it was not restored.
 */
package trader.tab;

import java.util.List;

import jclient.ToolWindow;

import belvalio.WindowConfiguration;

import jutils.Logger;

import trader.common.WindowContext;

class QuoteDetailsRestorer implements trader.common.factory.WindowRestorer {
	final TabFrameFactory tabHost;
	final List windowConfigs;

	QuoteDetailsRestorer(TabFrameFactory th,
			List cfgs) {
		this.tabHost = th;
		this.windowConfigs = cfgs;
	}
	
	public void restore(WindowConfiguration cfg, WindowContext c) {
		Logger.info( "  restoring QuoteDetails");
		final TabFrame  frame =
			new ToolWindow (tabHost.getApplication(), c, "Quote Details Window");
		tabHost.restoreTabFrame( frame, cfg);
		// isRestored is read after restoreTabFrame, so the check reflects that call's outcome.
		boolean firstWindow = !frame.isRestored();
		if (firstWindow) {
			windowConfigs.add( cfg.getId());
		}
	}
}
