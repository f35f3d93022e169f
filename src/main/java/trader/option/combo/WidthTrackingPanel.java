package trader.option.combo;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

/**
 * Panel whose preferred width never shrinks below the widest one seen so far.
 */
class WidthTrackingPanel
  extends JPanel
{
  private int maxWidth;

  public WidthTrackingPanel()
  {
    super(new BorderLayout());
  }

  /**
   * Width only grows. A panel measured at 120 and then at 90 still reports 120, so the layout does
   * not shrink when text gets shorter.
   */
  @Override
  public Dimension getPreferredSize()
  {
    Dimension size = super.getPreferredSize();
    this.maxWidth = Math.max(this.maxWidth, size.width);
    size.width = this.maxWidth;
    return size;
  }
}
