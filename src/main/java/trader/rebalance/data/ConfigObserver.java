/*
 * Forwards every change notification from the observed configuration node to the owner, which then
 * reapplies the configuration to the window.
 */
package trader.rebalance.data;

import java.util.Observable;
import java.util.Observer;

class ConfigObserver
  implements Observer
{
  final RebalanceActions owner;
  
  ConfigObserver(RebalanceActions owner1)
  {
    owner = owner1;
  }
  
  public void update(Observable observable, Object obj)
  {
    RebalanceActions.applyConfigChange(owner);
  }
}
