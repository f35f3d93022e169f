/*
 * Delayed task that, once run, clears the busy flag on the combo model of the owning panel's
 * combo; the delay goes to the base task.
 */
package trader.option.combo;

import jutils.thread.DelayedTask;

class DeferredRelease extends DelayedTask 
{
    final ComboPanel owner;

    
    DeferredRelease( ComboPanel combo, int n)
    {
        super( n);
        owner = combo;
    }

    
    @Override
    public void run()
    {
        OptionComboLayout.getComboModel( owner.combo).setBusy( false);
    }
    
} // end of class DeferredRelease
