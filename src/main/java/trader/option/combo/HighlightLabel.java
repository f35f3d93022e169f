package trader.option.combo;

import java.awt.Dimension;

import javax.swing.JLabel;

/**
 * The NBBO badge of the quote panel: it keeps the height of its panel's labels.
 */
class HighlightLabel
  extends JLabel
{
  final QuotePanel panel;

  HighlightLabel(QuotePanel panel, String text, int alignment)
  {
    super(text, alignment);
    this.panel = panel;
  }

  @Override
  public Dimension getPreferredSize()
  {
    Dimension d = super.getPreferredSize();
    d.height = Math.max(d.height, panel.bidPriceLabel.getPreferredSize().height);
    return d;
  }
}
