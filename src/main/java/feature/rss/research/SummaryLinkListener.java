package feature.rss.research;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collection;

import javax.swing.JLabel;

/**
 * A click on a summary link opens the window with the summaries of its items; the link shows the
 * hand cursor.
 */
class SummaryLinkListener extends MouseAdapter {
  final ResearchSummaryPanel panel;
  final JLabel link;
  final Collection source;

  SummaryLinkListener(ResearchSummaryPanel panel, JLabel link, Collection source) {
    this.panel = panel;
    this.link = link;
    this.source = source;
  }

  @Override
  public void mouseClicked(MouseEvent e) {
    ResearchSummaryPanel.accessOpenWindow(panel, ResearchSummaryPanel.accessLabelFor(panel, source));
  }

  @Override
  public void mouseEntered(MouseEvent e) {
    link.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  }

  @Override
  public void mouseExited(MouseEvent e) {
    link.setCursor(Cursor.getDefaultCursor());
  }
}
