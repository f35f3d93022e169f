/*
 * Holds the delta, net option price and stock price inputs under the leg table and keeps the net
 * price field in step with quotes. Delta and stock price edits share one InputChangeListener,
 * while net price edits go to a NetPriceListener. updateFromQuote is reached through
 * OptionComboPanel.updateQuote and refreshes the price rule, value and active state of the net
 * price field.
 */
package trader.option.combo;

import java.awt.Color;
import java.lang.ref.WeakReference;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import jclient.ErrorCodes;
import jclient.Order;

import veldaren.RowLayout;
import veldaren.spinner.SpinnerField;

import jutils.thread.DelayedTask;

import trader.common.document.NumberField;
import trader.common.tag.TagLabel;

/**
 * Panel with the delta, net option price and stock price fields.
 */
class ComboInputPanel
  extends JPanel
{
  NumberField deltaField=
    NumberField.create(8, true);
  SpinnerField netOptionPriceField =
    new PriceSpinnerField(null);
  SpinnerField stockPriceField=
    new PriceSpinnerField(null);
  /**
   * Each quote's price rule is compared with this by identity. Starting at ErrorCodes.NO_CONTRACT
   * lets the first quote normally install its rule.
   */
  WeakReference lastQuote = new WeakReference(
    ErrorCodes.NO_CONTRACT);
  final DelayedTask priceUpdater = new PriceUpdateTask(this,500);
  final OptionComboPanel owner;

  public ComboInputPanel(OptionComboPanel comboPanel) {
    super();
    this.owner =comboPanel;
    super.setLayout(new RowLayout(5));
    super.setBorder(new EmptyBorder(5, 10, 0, 0));

    InputChangeListener incrementalUpdater = new InputChangeListener(this, comboPanel);
    this.deltaField.getDocument().addDocumentListener(incrementalUpdater);
    this.stockPriceField.getTextDocument().addDocumentListener(incrementalUpdater);

    netOptionPriceField.getTextDocument().addDocumentListener(new NetPriceListener(this, comboPanel));

    this.deltaField.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
    this.netOptionPriceField.putClientProperty("IgnoreDeepBg", Boolean.TRUE);
    this.stockPriceField.putClientProperty("IgnoreDeepBg", Boolean.TRUE);

    super.add(new TagLabel("Delta"));
    deltaField.setBackground(Color.WHITE);
    super.add(deltaField);
    super.add(OptionComboPanel.strut(10));
    super.add(new TagLabel("Net_option_price"));
    super.add(this.netOptionPriceField);
    super.add(OptionComboPanel.strut(10));
    super.add(new TagLabel("Stock_price"));
    super.add(this.stockPriceField);
    super.add(Box.createHorizontalGlue());

  }

  void updateFromQuote(Order quote) {
    if (OptionComboPanel.hasComboOf(this.owner)) {
      // With a combo, an empty quote deactivates the field and leaves its rule and value
      // untouched.
      if (Order.isEmpty(quote)) {
        netOptionPriceField.setActive(false);
        return;
      }
      if (lastQuote.get()!=quote.getPriceRule()){
        lastQuote = new WeakReference(quote.getPriceRule());
        this.netOptionPriceField.setPriceRule(quote.getPriceRule());
      }
      // A price the user has typed is not overwritten by quotes.
      if (!this.netOptionPriceField.isEdited())
        this.netOptionPriceField.setValue(quote.getNetPrice());
    }
    // Without a combo the field is active only for a non-empty quote. With a combo this line is
    // reached only for non-empty quotes, so it activates the field.
    this.netOptionPriceField.setActive(!
                                            Order.isEmpty(quote));
  }

}
