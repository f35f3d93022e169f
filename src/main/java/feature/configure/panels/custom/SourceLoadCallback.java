package feature.configure.panels.custom;

import feature.rss.ContractSetFactory;
import feature.rss.newswire.NewsSource;

import jutils.Countdown;

/**
 * Counts the sources that reported; when all did, the page's filtered mode is checked again.
 */
class SourceLoadCallback implements ContractSetFactory.SourceListener {
	final NewswireConfigPanel panel;
	final Countdown remaining;

	SourceLoadCallback(NewswireConfigPanel panel, Countdown remaining) {
		this.panel = panel;
		this.remaining = remaining;
	}

	public void onSourceLoaded(NewsSource source) {
		if (remaining.countDown()) {
			NewswireConfigPanel.onSourcesLoaded(panel);
		}
	}
}
