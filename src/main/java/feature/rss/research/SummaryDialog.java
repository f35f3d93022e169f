package feature.rss.research;

import javax.swing.JFrame;

/**
 * The window a summary link opens: the summaries of the link's research items.
 */
class SummaryDialog extends ResearchDetailDialog {

  SummaryDialog(ResearchSummaryPanel source, JFrame parent, String title) {
    super(source, parent, title);
  }
}
