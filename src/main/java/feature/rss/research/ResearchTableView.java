package feature.rss.research;

import javax.swing.JComponent;

import jtable.basic.TableScrollPane;

/**
 * A research report list and the details shown under it, if any (with details below, the list
 * does not scroll by itself).
 */
class ResearchTableView {
  TableScrollPane tableScroller;
  private final JComponent details;

  ResearchTableView(JComponent details) {
    this.details = details;
  }

  static JComponent getDetails(ResearchTableView view) {
    return view.details;
  }
}
