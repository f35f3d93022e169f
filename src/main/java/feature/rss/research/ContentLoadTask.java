/*
 * Replaces a research article panel's content holder with one built from the given article and
 * text, attaches the panel's content listener to it, then schedules the load.
 */
package feature.rss.research;

import feature.rss.NewsArticle;
import feature.rss.details.NewsreadContentHolder;

class ContentLoadTask implements Runnable {
  final NewsArticle feed;
  final String text;
  final ResearchArticlePanel owner;

  ContentLoadTask(ResearchArticlePanel owner, NewsArticle feed, String text) {
    this.owner = owner;
    this.feed = feed;
    this.text = text;
  }

  @Override
  public void run() {
    // The old holder is released before the new one is stored, and the listener is attached before
    // scheduleLoad is called.
    ResearchArticlePanel.releaseContent(owner);
    ResearchArticlePanel.setContentHolder(owner, NewsreadContentHolder.createFromItem(feed, text));
    ResearchArticlePanel.getContentHolder(owner).addListener(ResearchArticlePanel.getContentListener(owner));
    ResearchArticlePanel.getContentHolder(owner).scheduleLoad(true);
  }
}
