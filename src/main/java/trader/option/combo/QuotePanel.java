/*
 * Shows the bid and ask of the accepted combo together with the builder's four action buttons.
 * refresh reads the current combo from the owning panel each time. With no combo it blanks every
 * label and hides the badge; otherwise it reads display and book views through quoteListener and
 * shows an NBB or MBB badge. The owner attaches quoteListener to the combo, so quote updates reach
 * this panel. buildLayout runs once from the constructor and takes the buttons from the owner's
 * actions, so those must exist before this panel is built.
 */
package trader.option.combo;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import feature.market.BookView;
import feature.market.DisplayView;

import jclient.ErrorCodes;
import jclient.TopView;
import jclient.record.RecordField;
import jclient.record.RecordSource;

import veldaren.RowLayout;

import jutils.ColorUtils;

import trader.common.tag.DateTimeTags;

/**
 * The quote side panel with bid/ask of the current combo and the action buttons.
 */
class QuotePanel
  extends WidthTrackingPanel
{
  /**
   * Alignments 2, 4 and 0 are Swing's LEFT, RIGHT and CENTER, so both prices sit toward the middle
   * of the strip and the sizes toward its edges.
   */
  JLabel bidSizeLabel = new JLabel("", 2);
  JLabel bidPriceLabel = new JLabel("", 4);
  JLabel askPriceLabel = new JLabel("", 2);
  JLabel askSizeLabel = new JLabel("", 4);
  JPanel spreadPanel = new JPanel(new RowLayout());
  JLabel spreadLabel = new HighlightLabel(this, "", 0);
  private final RecordSource quoteListener = new QuoteRecordSource(this);
  final OptionComboPanel owner;

  public RecordSource getQuoteListener() {
    return this.quoteListener;
  }

  public QuotePanel(OptionComboPanel comboPanel)
  {
    super();
    this.owner = comboPanel;
    buildLayout();
  }

  public void refresh() {
    // After close nothing is updated, including the refresh that close itself triggers.
    if (OptionComboPanel.isClosed(this.owner)) {
      return;
    }
    ErrorCodes currentEc = OptionComboPanel.currentComboOf(this.owner);
    if (currentEc == null) {
      this.bidSizeLabel.setText(null);
      this.askSizeLabel.setText(null);
      this.bidPriceLabel.setText(null);
      this.askPriceLabel.setText(null);
      this.spreadLabel.setText(null);
      spreadLabel.setVisible(false);
      return;
    }
    DisplayView comboDisplay = currentEc.getMarket().getDisplay(TopView.REGULAR, this.quoteListener);
    BookView comboBook = currentEc.getMarket().getBook(TopView.REGULAR, this.quoteListener);
    // The badge depends on the NBBO flag of the combo's record for this listener.
    boolean isNBBO = currentEc.getFields().getRecord((RecordField)this.quoteListener).isNbbo();

    if (!isNBBO) {
      this.spreadLabel.setVisible(false);
    }
    else {
      this.spreadLabel.setVisible(true);
      // A positive best size selects the NBB badge; zero or less falls back to MBB.
      if (comboBook.getBestSize() > 0.0D) {
        this.spreadLabel.setText(" " + DateTimeTags.Nbb.getText() + " ");
        this.spreadLabel.setToolTipText(DateTimeTags.Nbb.getText());
        ColorUtils.setNbbStyle(this.spreadLabel);
      } else {
        this.spreadLabel.setText(" " + DateTimeTags.Mbb.getText() + " ");
        this.spreadLabel.setToolTipText(DateTimeTags.Mbb.getText());
        ColorUtils.setMbbStyle(this.spreadLabel);
      }
    }
    // Size labels take the display view's bid and ask text, and price labels take the book view's.
    this.bidSizeLabel.setText(comboDisplay.getBidText());
    this.askSizeLabel.setText(comboDisplay.getAskText());
    this.bidPriceLabel.setText(comboBook.getBidText());
    this.askPriceLabel.setText(comboBook.getAskText());
  }

  void buildLayout() {
    Font systemFont = OptionComboPanel.settings().getSystemFont();
    Font boldFont = new Font(systemFont.getName(), Font.BOLD, 14);
    Font regularFont = new Font(systemFont.getName(), Font.PLAIN, 12);

    // A JLabel paints its background only when opaque, so any background color set on the badge is
    // painted.
    spreadLabel.setOpaque(true);

    bidPriceLabel.setForeground(Color.white);
    bidPriceLabel.setFont(boldFont);

    askPriceLabel.setForeground(Color.white);
    askPriceLabel.setFont(boldFont);
    askSizeLabel.setForeground(OptionComboPanel.getLightGrayColor());
    askSizeLabel.setFont(regularFont);
    bidSizeLabel.setForeground(OptionComboPanel.getLightGrayColor());
    bidSizeLabel.setFont(regularFont);
    // Each side uses a BorderLayout: size and price at the edges, with the strut in the centre.
    JPanel bidPanel = new WidthTrackingPanel();
    bidPanel.setOpaque(false);
    bidPanel.add(bidSizeLabel, "West");
    bidPanel.add(OptionComboPanel.strut(10));
    bidPanel.add(bidPriceLabel, "East");

    JPanel askPanel = new WidthTrackingPanel();
    askPanel.setOpaque(false);
    askPanel.add(askPriceLabel, "West");
    askPanel.add(OptionComboPanel.strut(10));
    askPanel.add(askSizeLabel, "East");

    JPanel bidAskStrip = new JPanel();
    // X_AXIS puts bid and ask side by side.
    bidAskStrip.setLayout(new BoxLayout(bidAskStrip, BoxLayout.X_AXIS));
    bidAskStrip.setBackground(Color.BLACK);
    bidAskStrip.setBorder(new EmptyBorder(0, 3, 0, 3));
    bidAskStrip.add(bidPanel);
    bidAskStrip.add(OptionComboPanel.strut(10));
    bidAskStrip.add(askPanel);
    this.spreadPanel.add(new JLabel("B/A: "));
    this.spreadPanel.add(bidAskStrip);
    this.spreadPanel.add(this.spreadLabel);

    JPanel buttonPanel = new JPanel(new RowLayout());
    buttonPanel.add(OptionComboPanel.reverseActionOf(this.owner).createButton());
    buttonPanel.add(OptionComboPanel.addStockActionOf(this.owner).createButton());
    buttonPanel.add(this.owner.getAddToQuoteAction().createButton());
    buttonPanel.add(OptionComboPanel.deltaNeutralActionOf(this.owner).createButton());
    // This panel's BorderLayout puts the bid/ask strip on the left and the buttons on the right.
    setBorder(new EmptyBorder(0, 10, 10, 0));
    add(this.spreadPanel, "West");
    add(OptionComboPanel.strut(15));
    add(buttonPanel, "East");
  }


}
