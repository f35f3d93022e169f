/*
 * Model callback that casts the value it is given to a DeltaResult and passes it, with the owning
 * panel, to OptionComboPanel.showPricesOf.
 */
package trader.option.combo;

import jalrotor.models.ModelCallback;

class ComboActionHandler 
  implements ModelCallback
{
  final OptionComboPanel owner;
  
  ComboActionHandler(
    OptionComboPanel owner)
  { 
    this.owner = owner; 
  }

  public void applyCombo(
    final DeltaResult values)
  {
    OptionComboPanel.showPricesOf(owner, values);
  } 
  
  @Override
  public void execute(Object val)
  {
    applyCombo((DeltaResult) val);
  }
}
