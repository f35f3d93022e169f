/*
 * Task that moves an article panel's scroller viewport back to its top-left corner.
 */
package feature.rss.research;

import java.awt.Point;

class ScrollToTopTask implements Runnable {
  final ResearchArticlePanel owner;

  ScrollToTopTask(ResearchArticlePanel owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    ResearchArticlePanel.getScroller(owner).getViewport().setViewPosition(new Point(0, 0));
  }
}
