package feature.rss.research;

import feature.rss.newswire.NewsSource;

/**
 * A provider of research reports: one of the news sources with the research capability.
 */
class ResearchProvider {

  /** The entry a provider list shows while no provider is chosen; it can't be chosen itself. */
  static final ResearchProvider PLACEHOLDER = new ResearchProvider(null);

  private final NewsSource source;

  ResearchProvider(NewsSource source) {
    this.source = source;
  }

  NewsSource getSource() {
    return source;
  }

  String getCode() {
    return source == null ? "" : source.getCode();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ResearchProvider && getCode().equals(((ResearchProvider) other).getCode());
  }

  @Override
  public int hashCode() {
    return getCode().hashCode();
  }

  @Override
  public String toString() {
    return source == null ? "" : source.getLabel();
  }
}
