/*
 * Listener for a request to build a combo from legs: a returned contract is handed off through
 * jutils.Logger.invokeLater to a ComboUpdateTask2, and a rejection is logged as a warning naming
 * the combo key and the debug text.
 */
package trader.option.combo;

import jclient.ErrorCodes;

import trader.common.data.StringListener;

class ComboLegListener
  implements StringListener
{
  final OptionComboPanel   owner;
  final jalrorio.LegBag         comboKey;
  
  ComboLegListener(
    OptionComboPanel        owner,
    jalrorio.LegBag              comboKey)
  {
    this.owner = owner;
    this.comboKey = comboKey;
  }

  @Override
  public void onContract(final ErrorCodes contract)
  {
    jutils.Logger.invokeLater(new ComboUpdateTask2(this, contract));
  }

  @Override
  public void handleString(String debugInfo)
  {
    jutils.Logger.warning(
      "createGenericComboFromLegs "
      + "rejected for combo key="
      + comboKey
      + ", debugInfo="
      + debugInfo);
  }
}
