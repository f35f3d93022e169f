/*
 * Toolbar action for a news details window that opens the current item's article in a browser and
 * shares one open button with the window.
 */
package feature.rss.details;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

import jutils.Logger;

import trader.action.ActionCallback;
import trader.common.tag.DateTimeTags;

import obtator.trader.common.Browser;

import feature.rss.ContractSetFactory;

class OpenArticleAction extends ActionCallback {

    public void actionPerformed(ActionEvent ae) {

      // Does nothing when the window has no article link or the built URL has no text. The URL is
      // built from the news id and the source in the details model.
      do {
        if (0 == NewsreadContentHolder.branchGuard) {
          if (!window.hasArticleLink())
            break;
        }

        String url = ContractSetFactory.buildArticleUrl( window
                .getNews().getId(),
                                         window.getDetails()
                                                 .getModel().getSource());

        if (0 == NewsreadContentHolder.branchGuard) {
          if (!Logger.hasText(url))
            break;
        }

        Browser.open(url);
      } while (false);
    }

    @Override
    public JButton createButton() {

      // The button is created once and stored on the window, so later calls return that same
      // button. Its enabled state is set from hasArticleLink only at creation.
      if (0 == NewsreadContentHolder.branchGuard) {
        if (window.getOpenButton() == null) {
          window
                  .setOpenButton( super.createButton());
          window.getOpenButton().setToolTipText(
                  DateTimeTags.OPEN_ARTICLE.text());
          window.getOpenButton().setEnabled( window.hasArticleLink());
        }
      }
      return window.getOpenButton();
    }

    OpenArticleAction(NewsDetailsWindow newsFrame, String tip) {

      super(tip);
      window = newsFrame;
    }

    final NewsDetailsWindow window;

}
