package jclient;

import feature.rss.NewsArticle;

/**
 * The newest news article of a contract, null until one arrives.
 */
public class ContractNews {
    private volatile NewsArticle article;

    public NewsArticle getArticle() {
        return article;
    }

    public void setArticle(NewsArticle article) {
        this.article = article;
    }
}
