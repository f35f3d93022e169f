/*
 * Runnable that, when run, makes the captured content holder load its data from the captured news
 * symbol.
 */
package feature.rss.details;

import feature.news.NewsSymbol;

class HolderRefreshTask implements Runnable {

    public void run() {

      // Runs on whatever thread executes this task; the holder and the item are fixed at
      // construction.
      holder.loadFrom(item);
    }

    final NewsreadContentMgr manager;

    final NewsreadContentHolder holder;

    final NewsSymbol item;

    HolderRefreshTask(NewsreadContentMgr handler,
                              NewsreadContentHolder newsHolder, NewsSymbol news) {

      manager = handler;
      holder = newsHolder;
      item = news;
    }
}
