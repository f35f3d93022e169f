package feature.rss.research;

import feature.description.LinkHandler;

import jutils.Logger;

import obtator.jutils.UrlOpener;

/**
 * Opens a link clicked in a research article in the browser.
 */
class ArticleLinkListener implements LinkHandler {
    final ResearchArticlePanel owner;

    ArticleLinkListener(ResearchArticlePanel owner) {
        this.owner = owner;
    }

    public void linkActivated(String url) {
        if (!Logger.hasText(url)) {
            return;
        }
        try {
            UrlOpener.open(url);
        } catch (Exception e) {
            Logger.log("Research link not opened: " + url + " " + e);
        }
    }
}
