package trader.option.combo;

import jclient.ErrorCodes;

import jalrorio.LegBag;

import trader.common.data.StringListener;

/**
 * For a delta neutral combo: the combo contract of the option legs arrives, and its delta is
 * asked for; the answer fills the delta and stock price fields.
 */
class LegRequestCallback
  implements StringListener
{
  final OptionComboPanel owner;
  final LegBag legs;

  LegRequestCallback(OptionComboPanel owner, LegBag legs)
  {
    this.owner = owner;
    this.legs = legs;
  }

  public void onContract(ErrorCodes contract)
  {
    OptionComboPanel.legSelectorOf(owner).select(contract, legs, OptionComboPanel.accountModelOf(owner));
  }

  public void handleString(String text)
  {
    jutils.Logger.warning("delta neutral legs refused: " + text + " for " + legs);
  }
}
