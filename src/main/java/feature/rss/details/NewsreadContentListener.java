/*
 * Callback that a NewsreadWindow registers on its content holder. On new content it either hands
 * the content off to the news details window or refreshes the popup, and on ready or close events
 * it disposes the popup.
 */
package feature.rss.details;

import feature.news.NewsSymbol;
import feature.mt.client.TitleFormatter;

class NewsreadContentListener implements DetailsCallback {

    public void onContent(NewsreadContentHolder holder, NewsSymbol news,
                          DetailsOptions options) {

      if (0 == NewsreadContentHolder.branchGuard) {
        // If the holder is busy and setting the window's closing flag returns true, the popup
        // stops listening, passes the content to the manager's showContent for the details window,
        // and disposes itself. The return keeps the popup from also updating.
        if (holder.isBusy() && window.closingFlag.set(true)) {
          holder.removeListener(
                  window.holderListener);
          NewsreadWindow.client().features().newsreadManager().showContent(
                          holder.getWindowGroup(),
                          holder, news, options);
          window.dispose();
          return;
        }
      }

      // Otherwise the popup refreshes in place, taking title and hot state from the window's own
      // holder, and the window title follows the model's new headline.
      window.content
              .update(window.holder.getTitle(), news,
                             options, window.holder.isHot());
      String title = TitleFormatter
              .format( window.content.getModel().getHeadline());
      window.setTitle(title);
    }

    /**
     * Start, cancel and text events need no action in the popup.
     */
    public void onStart() {

    }

    public void onCancel() {

    }

    public void onText(String text) {

    }

    public void onHolderReady(NewsreadContentHolder holder) {

      window.dispose();
    }

    public void onClose() {

      window.dispose();
    }

    final NewsreadWindow window;

    NewsreadContentListener(NewsreadWindow newsReaderWindow) {

      window = newsReaderWindow;
    }
}
