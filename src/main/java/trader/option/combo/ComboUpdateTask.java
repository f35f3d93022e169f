/*
 * Runnable that holds off a static update of the manager with the captured order until whatever
 * executes it runs it.
 */
package trader.option.combo;

import jclient.Order;

class ComboUpdateTask implements Runnable
{
    final Order item;
    final ComboManager owner;
    
    ComboUpdateTask( ComboManager o, Order i)
    {
        owner = o;
        item = i;
    }

    @Override
    public void run()
    {
        ComboManager.update( owner, item);
    }
    
} // end of class ComboUpdateTask
