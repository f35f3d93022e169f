package feature.rss.research;

import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * Gives the research panel's field the focus back when its symbol menu closes.
 */
class ResearchPopupListener implements PopupMenuListener {
  final ResearchPanel owner;

  ResearchPopupListener(ResearchPanel owner) {
    this.owner = owner;
  }

  public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
  }

  public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    owner.getInputComponent().requestFocusInWindow();
  }

  public void popupMenuCanceled(PopupMenuEvent e) {
  }
}
