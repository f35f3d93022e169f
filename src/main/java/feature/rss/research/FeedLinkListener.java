/*
 * Reacts to a changed article link by loading the article in the background for the new feed id,
 * as long as the article is loadable.
 */
package feature.rss.research;

import feature.rss.ArticleLinkListener;
import feature.rss.NewsArticle;

import jutils.Logger;

class FeedLinkListener implements ArticleLinkListener {
  final NewsArticle feed;
  final ResearchArticlePanel owner;

  FeedLinkListener(ResearchArticlePanel owner, NewsArticle feed) {
    this.owner = owner;
    this.feed = feed;
  }

  @Override
  public void onLinkChanged(String feedId, String contentId) {
    int mode = ResearchMode.state;
    boolean check = feed.isLoadable();
    // When ResearchMode.state is 0, a non-loadable article returns at once; otherwise
    // Logger.hasText on the feed id decides whether the load starts.
    if (mode == 0) {
	    if (!check)
	      return;
	    check = Logger.hasText(feedId);
	  }
    if (check) {
      ResearchArticlePanel.loadInBackground(owner, feed, feedId);
    }
  }
}
