package feature.configure.panels.custom;

import feature.rss.newswire.NewsSource;

import jclient.prodchooser.ProductDetailsService;

/**
 * The details of the page's selected source go onto its item.
 */
class SourceDetailsCallback implements ProductDetailsService.Listener {
	final NewswireConfigPanel panel;
	final NewsSource source;

	SourceDetailsCallback(NewswireConfigPanel panel, NewsSource source) {
		this.panel = panel;
		this.source = source;
	}

	public void onDetails(String details) {
		NewswireConfigPanel.onSourceDetails(panel, source, details);
	}
}
