/*
 * Description provider for an article panel that has no description: it returns null for every
 * language code.
 */
package feature.rss.research;

import feature.description.DescriptionProvider;

class NoDescriptionProvider implements DescriptionProvider {
  final ResearchArticlePanel owner;

  NoDescriptionProvider(ResearchArticlePanel owner) {
    this.owner = owner;
  }

  @Override
  public String getDescription(String languageCode) {
    return null;
  }
}
