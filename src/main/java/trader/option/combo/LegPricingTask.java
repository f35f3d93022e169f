package trader.option.combo;

import jalrorio.LegBag;

/**
 * Prices the legs off the EDT: their combo contract is made and, when it arrives, accepted, so
 * that the quote panel shows its bid and ask.
 */
class LegPricingTask
  implements Runnable
{
  final OptionComboPanel owner;
  final LegBag legs;

  LegPricingTask(OptionComboPanel owner, LegBag legs)
  {
    this.owner = owner;
    this.legs = legs;
  }

  public void run()
  {
    if (OptionComboPanel.isClosed(owner))
      return;
    OptionComboPanel.requestLegsOf(owner, legs);
  }
}
