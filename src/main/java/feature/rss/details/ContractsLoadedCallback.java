package feature.rss.details;

import java.util.List;

import belvalio.WindowGroup;

import jclient.ErrorCodes;

import feature.mt.shared.reuters.NewsArticle;

/**
 * The contracts an article names are known: the first goes to the holder's window group with the
 * article; with none, or with no window group to tell, the article shows at once.
 */
class ContractsLoadedCallback implements java.util.function.Consumer<List> {

    final NewsreadContentHolder holder;
    final WindowGroup group;
    final NewsArticle result;

    ContractsLoadedCallback(NewsreadContentHolder holder, WindowGroup group, NewsArticle result) {
        this.holder = holder;
        this.group = group;
        this.result = result;
    }

    public void accept(List contracts) {
        if (contracts == null || contracts.isEmpty() || !WindowGroup.isValid(group)) {
            NewsreadContentHolder.applyResultOf(holder, result);
            return;
        }
        NewsreadContentHolder.showNewsWindowOf(holder, (ErrorCodes) contracts.get(0), group, result);
    }
}
