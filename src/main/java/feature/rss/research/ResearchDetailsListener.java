package feature.rss.research;

import feature.news.NewsSymbol;
import feature.rss.details.DetailsCallback;
import feature.rss.details.DetailsOptions;
import feature.rss.details.NewsreadContentHolder;

/**
 * Only loaded content is acted on. Status, start, finish and update callbacks do nothing.
 */
class ResearchDetailsListener implements DetailsCallback {
  final ResearchArticlePanel owner;

  ResearchDetailsListener(ResearchArticlePanel owner) {
    this.owner = owner;
  }

  @Override
  public void onStatusChanged(String statusText) {
    // nothing to do there
  }

  @Override
  public void onLoadStarted() {
    // nothing to do there
  }

  @Override
  public void onLoadFinished() {
    // nothing to do there
  }

  @Override
  public void onUpdate() {
    // nothing to do there
  }

  @Override
  public void onContentLoaded(NewsreadContentHolder usedHolder, NewsSymbol symbol, DetailsOptions options) {
    // Hands the loaded content, symbol and options to the owning article panel.
    ResearchArticlePanel.showContent(owner, usedHolder, symbol, options);
  }

  @Override
  public void onHolderChanged(NewsreadContentHolder contentHolder) {
    // replaced holder is ignored 
  }
}
