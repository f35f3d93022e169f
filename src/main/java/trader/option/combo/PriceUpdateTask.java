package trader.option.combo;

import jutils.thread.DelayedTask;

/**
 * Runs after the inputs rest: the delta (in shares) becomes the stock leg's quantity, and the
 * combo is priced again with the typed stock price.
 */
class PriceUpdateTask
  extends DelayedTask
{
  final ComboInputPanel context;

  PriceUpdateTask(ComboInputPanel context, int delay)
  {
    super(delay);
    this.context = context;
  }

  @Override
  public void run()
  {
    if (OptionComboPanel.isClosed(context.owner) || !OptionComboPanel.hasComboOf(context.owner))
      return;
    OptionComboModel model = OptionComboPanel.modelOf(context.owner);
    model.setSummaryQty(context.deltaField.getIntValue());
    model.refreshView(false);
  }
}
