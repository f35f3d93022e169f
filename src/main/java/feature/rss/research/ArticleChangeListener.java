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

    public void a(RecordChangeEnum changeType, boolean ask) {
        changed();
    }

    public void a(int changeLabelType, RecordChangeEnum changeType) {
        changed();
    }

    public void a(RecordChangeEnum changeType, double ask, double bid) {
        changed();
    }

    public ErrorCodes s() {
        return ResearchArticlePanel.accessItem(owner);
    }

    /** An article is never frozen. */
    public boolean t() {
        return false;
    }

    /** An article has no price. */
    public double u() {
        return Double.NaN;
    }
}
