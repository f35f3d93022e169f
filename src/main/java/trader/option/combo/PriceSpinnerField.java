package trader.option.combo;

import jmarketrules.PriceRule;

import veldaren.spinner.SpinnerField;

/**
 * A price field of the combo inputs, stepping by the quote's price rule once one is known.
 */
class PriceSpinnerField
  extends SpinnerField
{
  PriceSpinnerField(PriceRule rule)
  {
    super(rule);
    getTextField().setColumns(7);
  }
}
