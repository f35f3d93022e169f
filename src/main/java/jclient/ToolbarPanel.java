/*
 * Lays out a bulletin panel with the toolbar in a vertically centred column on the left and the
 * bulletin content filling the rest of the body. One BulletinContentPanel is created at
 * construction; rebuildContent puts it into the content area, resetContent empties that area, and
 * isContentAttached reports whether the panel currently has a parent.
 */
package jclient;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

class ToolbarPanel extends BaseToolbarPanel {
  private static final Dimension GAP_SIZE = new Dimension(10, 10);
  private final JPanel contentPanel;   // holds the bulletin content
  private final JPanel headerPanel = new JPanel(new BorderLayout());   // holds the toolbar
  private final BulletinContentPanel innerPanel;

  public ToolbarPanel(BulletinHolder context) {
    super(context.getPanelModel());

    contentPanel = new JPanel(new BorderLayout());
    // Clears whatever the base class put in the body before adding the toolbar column and the
    // content area.
    getBody().removeAll();
    getBody().setBackground(getBackground());

    headerPanel.setOpaque(false);
    contentPanel.setOpaque(false);
    contentPanel.setMinimumSize(GAP_SIZE);

    headerPanel.add(getToolbar(), BorderLayout.EAST);

    getToolbar().setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 2));

    getBody().add(wrapVertically(headerPanel), BorderLayout.WEST);
    getBody().add(contentPanel, BorderLayout.CENTER);

    innerPanel = new BulletinContentPanel(this, context, null);

    rebuildContent();
  }

  @Override
  public boolean isContentAttached() {
    return (innerPanel.getParent() != null);
  }

  @Override
  public void rebuildContent() {
    // Emptying the area first keeps the inner panel as its only child.
    contentPanel.removeAll();

    contentPanel.add(innerPanel, BorderLayout.CENTER);

    revalidate();
    repaint();
  }

  @Override
  public void refresh() {
    super.refresh();
    innerPanel.refresh();
  }

  @Override
  public void resetContent() {
    contentPanel.removeAll();

    // Without skipChecks, the parent is invalidated and the panel revalidated so the layout drops
    // the removed content.
    if (!ClientApplication.skipChecks) {
      if (getParent() != null) {
        getParent().invalidate();
      }
      revalidate();
    }
    repaint();
  }

  /**
   * Caps the toolbar's height at its preferred height while letting its width stretch, with glue
   * above and below in a Y-axis box to keep it vertically centred.
   */
  public static JPanel wrapVertically(JPanel toolbar) {
    JPanel panel = new JPanel();

    toolbar.setMaximumSize(new Dimension(Integer.MAX_VALUE, toolbar.getPreferredSize().height));
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    panel.setOpaque(false);
    panel.add(Box.createVerticalGlue());
    panel.add(toolbar);
    panel.add(Box.createVerticalGlue());

    return panel;
  }
}
