package trader.option.combo;

import jclient.ErrorCodes;

// Refreshes the manager only while it still holds the expected value
class GuardedRefreshTask implements Runnable {
    final ErrorCodes expected;
    final ComboManager owner;
    
    GuardedRefreshTask( ComboManager o, ErrorCodes e)
    {
        owner = o;
        expected = e;
    }
    
    @Override
    public void run()
    {
        // Skips the refresh when the expected value has changed since this task was queued, so an
        // old task does nothing.
        if ( ComboManager.getExpected( owner) != expected) {
            return;
        }
        ComboManager.refresh( owner);
    } // end of run
    
} // end of class GuardedRefreshTask
