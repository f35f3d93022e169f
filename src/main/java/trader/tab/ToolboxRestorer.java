/*
 * Rebuilds the Toolbox from a saved configuration by creating a tool window titled Toolbox and
 * passing it, with the configuration, to the factory's restoreTabFrame.
 */
package trader.tab;

import jclient.ToolWindow;

import belvalio.WindowConfiguration;

import jutils.Logger;

import trader.common.WindowContext;
import trader.common.factory.WindowRestorer;

class ToolboxRestorer implements WindowRestorer {
	final TabFrameFactory tabHost;

	ToolboxRestorer(TabFrameFactory th) {
		this.tabHost = th;
	}
	
	public void restore(WindowConfiguration cfg, WindowContext c) {
		Logger.info( "  restoring Toolbox");
		final ToolWindow  toolbox =
			new ToolWindow (tabHost.getApplication(), c, "Toolbox");
		tabHost.restoreTabFrame( toolbox, cfg);
	}
}
