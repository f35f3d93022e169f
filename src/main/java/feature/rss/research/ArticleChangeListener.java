package feature.rss.research;

import feature.rss.ContractSetFactory;
import feature.rss.NewsArticle;

import jclient.ErrorCodes;
import jclient.record.RecordChangeEnum;
import jclient.RecordChangeListener;

/**
 * Loads the item's article again when the item changes and names another article.
 */
class ArticleChangeListener extends RecordChangeListener {
    final ResearchArticlePanel owner;
    private NewsArticle shown;

    ArticleChangeListener(ResearchArticlePanel owner) {
        this.owner = owner;
    }

    private void changed() {
        NewsArticle article = ResearchArticlePanel.accessItem(owner).getNews().getArticle();
        if ((article != null) && (article != ContractSetFactory.EMPTY) && !article.equals(shown)) {
            shown = article;
            ResearchArticlePanel.accessLoadItem(owner, article);
        }
    }

    public void recordChanged(RecordChangeEnum changeType, boolean ask) {
        changed();
    }

    public void recordChanged(int changeLabelType, RecordChangeEnum changeType) {
        changed();
    }

    public void recordChanged(RecordChangeEnum changeType, double ask, double bid) {
        changed();
    }

    public ErrorCodes getContract() {
        return ResearchArticlePanel.accessItem(owner);
    }

    /** An article is never frozen. */
    public boolean isFrozen() {
        return false;
    }

    /** An article has no price. */
    public double getPrice() {
        return Double.NaN;
    }
}
