package feature.rss.research;

import feature.rss.NewsArticle;

/**
 * Listener of the item's article ticks: a new article of the item is loaded into the panel.
 */
class NameComparator {
    final ResearchArticlePanel owner;

    private NameComparator(ResearchArticlePanel owner) {
        this.owner = owner;
    }

    NameComparator(ResearchArticlePanel owner, Object unused) {
        this(owner);
    }

    public void onTick(Object value) {
        if (value instanceof NewsArticle) {
            ResearchArticlePanel.accessItem(owner).getNews().setArticle((NewsArticle) value);
            ResearchArticlePanel.accessLoadItem(owner, (NewsArticle) value);
        }
    }
}
