package feature.rss.newswire;

import feature.rss.NewsArticle;

/**
 * What holds a newswire list: it runs the list's command row ("more") and shows the preview of
 * the article under the mouse.
 */
public interface NewswireHost
{
	void runCommand();

	void showPreview( NewsArticle article );
}
