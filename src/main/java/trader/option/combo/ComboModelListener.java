package trader.option.combo;

import jutils.ComboHost;

/**
 * Tells the panel that the combo model's rows changed; a full change brings a new combo key.
 */
class ComboModelListener
  implements ComboHost
{
  final OptionComboPanel owner;

  ComboModelListener(OptionComboPanel owner)
  {
    this.owner = owner;
  }

  public void refresh(boolean full)
  {
    OptionComboPanel.updateActionsOf(owner, Boolean.valueOf(full));
  }
}
