/*
 * Transition action that copies the net option price text into the limit price of the summary
 * panel's order. It returns without change unless the price field is valid, the order is not empty
 * and a current combo exists.
 */
package trader.option.combo;

import jclient.ErrorCodes;
import jclient.Order;

import veldaren.FilterSlideTransition;

class ComboSubmitAction
  extends FilterSlideTransition
{
  final OptionComboPanel   owner;
  final ComboInputPanel   context;
  
  ComboSubmitAction(
    ComboInputPanel          context, 
    OptionComboPanel           owner)
  {
    this.context = context;
    this.owner = owner;
  }
  
  @Override
  public void perform()
  {
    if (!context.netOptionPriceField.isValid())
      return;

    Order eregistry = OptionComboPanel.getSummaryPanel(context.owner)
      .getOrder();

    if (Order.isEmpty(
      eregistry))
      return;

    // Only applies while there is a current combo.
    if (ErrorCodes.isEmpty(OptionComboPanel.getCurrentComboOf(context.owner)))
      return;

    // Blank text leaves the order's limit price as it was.
    if (jutils.Logger.hasValue(context.netOptionPriceField
      .getText()))
    {
      eregistry.setLimitPrice(context.netOptionPriceField
        .getText());
    }
  }
}
