/*
 * Runnable that shows or hides the given tab's frame, according to the stored flag, through
 * FrameUtils.setVisible.
 */
package feature.optionhedger.rollover;

import jclient.FrameUtils;

import trader.tab.TabPage;

class TabRefreshRunnable implements Runnable {
	final TabPage tab;
	final boolean visible;

	TabRefreshRunnable(TabPage tab, boolean visible) {
		this.tab = tab;
		this.visible = visible;
	}

	public void run() {
		FrameUtils.setVisible(tab.getFrame(), visible);
	}
}
