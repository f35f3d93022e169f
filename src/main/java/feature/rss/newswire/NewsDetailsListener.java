/*
 * Callback that edits the details page's HTML content. For status text, it swaps the page's
 * placeholder for the text wrapped in a font tag of the theme text color; when content loads, it
 * swaps the placeholder for the page's replacement string. Each swap stores the new content on the
 * page, sets it into the text pane and refreshes the page. Start, stop, reset and release do
 * nothing.
 */
package feature.rss.newswire;

import feature.news.NewsSymbol;
import feature.rss.details.DetailsCallback;
import feature.rss.details.DetailsOptions;
import feature.rss.details.NewsreadContentHolder;

import veldaren.html.HtmlUtils;
import veldaren.plaf.ThemeColors;

import jutils.Logger;

/** Replaces the placeholder in the news detail content */
class NewsDetailsListener implements DetailsCallback {

	final NewsDetailsPage page;

	NewsDetailsListener(NewsDetailsPage page) {
		this.page = page;
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onReset() {
	}

	@Override
	public void onStart() {

	}

	@SuppressWarnings("unused")
	public void onStatusText(String details) {
		// With no content there is nothing to replace, so the status text is dropped.
		if (Logger.isEmpty(NewsDetailsPage.getContent(page))) {
			return;
		}
		String color = HtmlUtils.toHexColor(ThemeColors.getInstance().getTextColor());
		details = "<font color='" + color + "'>" + details + "</font>";
		// String.replace swaps every occurrence, so once the placeholder is replaced, later status
		// texts find none and leave the content as it is.
		NewsDetailsPage.setContent(page, NewsDetailsPage.getContent(page).replace(NewsDetailsPage.getPlaceholder(page), details));
		
		NewsDetailsPage.getTextPane(page).setText(NewsDetailsPage.getContent(page));
		page.refresh();
	}

	@Override
	public void onContentLoaded(NewsreadContentHolder holder, NewsSymbol symbol, DetailsOptions options) {
		// Nothing is done when the current item has no details.
		if (NewsDetailsPage.getCurrentItem(page).getDetails() == null) {
			return;
		}
		String replacement = NewsDetailsPage.getReplacement(page);
		final String content = NewsDetailsPage.getContent(page);
		if (Logger.isEmpty(content)) {
			return;
		}
		
		// A missing placeholder, e.g. one already replaced by a status text, leaves the pane
		// untouched.
		int i = NewsDetailsPage.getContent(page).indexOf(NewsDetailsPage.getPlaceholder(page));
		if (i < 0) {
			return;
		}
		
		NewsDetailsPage.setContent(page, NewsDetailsPage.getContent(page).replace(NewsDetailsPage.getPlaceholder(page), replacement));
		NewsDetailsPage.getTextPane(page).setText(NewsDetailsPage.getContent(page));
		page.refresh();
	}

	@SuppressWarnings("unused")
	public void onContentReleased(NewsreadContentHolder holder) {
	
	}
}
