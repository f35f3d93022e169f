/*
 * Runnable that, when run, passes the manager and order captured at construction to the manager's
 * static refresh.
 */
package trader.option.combo;

import jclient.Order;

class ComboRefreshTask implements Runnable
{
    final Order item;
    final ComboManager owner;
    
    ComboRefreshTask( ComboManager owner, Order i)
    {
        this.owner = owner;
        this.item = i;
    }

    public void run()
    {
        ComboManager.refresh( owner, item);
    }
    
} // end of class ComboRefreshTask
