/*
 * Transition action that sets the summary quantity of the combo behind the input panel's owner
 * from the delta field, then runs the panel's price updater.
 */
package trader.option.combo;

import veldaren.FilterSlideTransition;

class ComboButtonAction
  extends FilterSlideTransition
{
  final OptionComboPanel   owner;
  final ComboInputPanel   context;
  
  ComboButtonAction(
    ComboInputPanel           context, 
    OptionComboPanel             owner)
  {
    this.context = context;
    this.owner = owner;
  }
  
  @Override
  public void perform()
  {
    OptionComboPanel.getOptionCombo(
      context.owner)
      .setSummaryQty(
        context.deltaField.getIntValue());
    context.priceUpdater
      .update();
  }
}
