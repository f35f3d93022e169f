package trader.option.combo;

import jclient.ErrorCodes;
import jclient.Order;

import jutils.Logger;

/**
 * Joins an order to a combo builder: the order's quote reaches the builder's inputs and open/close
 * column, and the combo it expects is accepted unless another was asked for meanwhile.
 */
class ComboManager
{
  private final OptionComboPanel panel;
  private ErrorCodes expected;

  ComboManager(OptionComboPanel panel)
  {
    this.panel = panel;
  }

  /** The order changed: its quote source goes to the builder on the EDT. */
  void onOrderChanged(Order order)
  {
    Logger.runLater(new ComboUpdateTask(this, order));
  }

  /** The order's prices changed: the inputs follow them on the EDT. */
  void onOrderQuoted(Order order)
  {
    Logger.runLater(new EdtRunnable(new ComboRefreshTask(this, order)));
  }

  /** The combo to show; an older request still queued is dropped. */
  void expect(ErrorCodes combo)
  {
    expected = combo;
    Logger.runLater(new GuardedRefreshTask(this, combo));
  }

  static void update(ComboManager owner, Order order)
  {
    owner.panel.onQuote(order);
  }

  static void refresh(ComboManager owner, Order order)
  {
    owner.panel.updateQuote(order);
  }

  static ErrorCodes getExpected(ComboManager owner)
  {
    return owner.expected;
  }

  static void refresh(ComboManager owner)
  {
    if (owner.expected != null)
      owner.panel.setCombo(owner.expected);
  }
}
