/*
 * Editor pane for a research article panel whose view height is counted in the panel's line
 * height: 5 lines normally, 7 once useExpandedSize has set the flag, and never less than 2 lines.
 * It ignores calls to adjustToViewSize.
 */
package feature.rss.research;

import java.awt.Dimension;

import javax.swing.JEditorPane;

import jtable.basic.ResizableView;

import veldaren.layout.ExpandableView;

class ResearchEditorPane extends JEditorPane implements ResizableView, ExpandableView {
  private boolean expanded;
  final ResearchArticlePanel owner;

  private ResearchEditorPane(ResearchArticlePanel owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void adjustToViewSize(int width, int height) {
    // nothing to do
  }

  @Override
  public Dimension getPrefferedViewSize() {
    // Outside ResearchMode.state 0 the preferred height is always 5 lines, whatever the expanded
    // flag says.
    int mode = ResearchMode.state;
    final Dimension prefSize = super.getPreferredSize();
    if (mode == 0) {
	    if (!expanded) {
	      prefSize.height = 5 * ResearchArticlePanel.getLineHeight(owner);
	      if (mode == 0) return prefSize;
	    }
	    prefSize.height = 7 * ResearchArticlePanel.getLineHeight(owner);
	  }
    if (mode == 0) return prefSize;
    prefSize.height = 5 * ResearchArticlePanel.getLineHeight(owner);
    return prefSize;
  }

  @Override
  public Dimension getMinimumViewSize() {
    final Dimension minimumSize = super.getMinimumSize();
    minimumSize.height = 2 * ResearchArticlePanel.getLineHeight(owner);
    return minimumSize;
  }

  @Override
  public void useExpandedSize(boolean checked) {
    expanded = checked;
  }

  ResearchEditorPane(ResearchArticlePanel owner, NoDescriptionProvider unused) {
    this(owner);
  }
}
