package trader.option.combo;

import jclient.ErrorCodes;

/**
 * Accepts the combo contract on the EDT.
 */
class ComboAcceptTask
  implements Runnable
{
  final OptionComboPanel owner;
  final ErrorCodes combo;

  ComboAcceptTask(OptionComboPanel owner, ErrorCodes combo)
  {
    this.owner = owner;
    this.combo = combo;
  }

  public void run()
  {
    if (OptionComboPanel.isClosed(owner) || combo == null)
      return;
    OptionComboPanel.modelOf(owner).setContract(combo);
    OptionComboPanel.setComboInternalOf(owner, combo);
  }
}
