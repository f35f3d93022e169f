/*
 * Component that paints a fixed title text in light gray with antialiasing, under a hand cursor.
 * Its preferred, minimum and maximum sizes are all the measured text bounds, and painting places
 * the text using the bounds stored by that measurement, so getPreferredSize has to run before
 * paintComponent.
 */
package feature.rss.research;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

import trader.common.tag.DateTimeTags;

class ResearchTitleLabel extends JComponent {

  private final String text;
  private Dimension preferredSize;
  /**
   * Set by getPreferredSize; paintComponent uses its y value to place the baseline.
   */
  private Rectangle2D textBounds;

  private ResearchTitleLabel() {
    text = DateTimeTags.TITLE.text();
    setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    setForeground(Color.LIGHT_GRAY);
  }

  @Override
  public void paint(Graphics g) {
    super.paint(g);
  }

  @Override
  public Dimension getPreferredSize() {
    Dimension size = preferredSize;
    // When ResearchMode.state is 0, the size is measured once and cached, so a later font change
    // does not resize it. getGraphics() returns null while the component is not displayable; the
    // text is then measured with the font metrics' render context.
    if (ResearchMode.state == 0) {
      if (size == null) {
        Graphics2D g = (Graphics2D) getGraphics();
        Font font = getFont();
        FontRenderContext context = g != null ? g.getFontRenderContext() : getFontMetrics(font).getFontRenderContext();
        TextLayout layout = new TextLayout(text, font, context);
        if (g != null) {
          layout.draw(g, 0, 0);
        }
        textBounds = layout.getBounds();
        // Width is the bounds' width minus x and height is their height minus y: bounds with x 1,
        // y -11, width 50 and height 14 give 49 by 25.
        preferredSize = new Dimension((int) (textBounds.getWidth() - textBounds.getX()), (int) (textBounds.getHeight() - textBounds.getY()));
      }
      size = preferredSize;
    }
    return size;
  }

  @Override
  public Dimension getMaximumSize() {
    return getPreferredSize();
  }

  @Override
  public Dimension getMinimumSize() {
    return getPreferredSize();
  }

  @Override
  protected void paintComponent(Graphics g) {
    // setRenderingHints replaces all hints already on the graphics with this single antialiasing
    // hint.
    RenderingHints hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    ((Graphics2D) g).setRenderingHints(hints);
    g.setFont(getFont());
    g.setColor(getForeground());
    // A baseline at -floor(y) lines the top of the text up with the top of the component: a y of
    // -11.3 puts the baseline at 12.
    g.drawString(text, 0, (int) -Math.floor(textBounds.getY()));
  }

  ResearchTitleLabel(TitleLabelAccess access) {
    this();
  }

}
