/*
 * Runnable queued by ComboLegListener that passes the contract received for the combo to
 * OptionComboPanel.acceptComboOf with the listener's owning panel.
 */
package trader.option.combo;

import jclient.ErrorCodes;

class ComboUpdateTask2
  implements Runnable
{
  final ErrorCodes         security;
  final ComboLegListener   listener;
  
  ComboUpdateTask2(
    ComboLegListener notifier, 
    ErrorCodes                security)
  {
    this.listener = notifier;
    this.security = security;
  }
  
  public void run()
  {
    OptionComboPanel.acceptComboOf(listener.owner, security);
  }
}
