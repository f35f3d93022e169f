/*
 * Runnable that holds a watcher and a FIX event, and passes both to AccountWatcher.processEvent
 * when run.
 */
package portfolio.model;

import jfix.FixEvent;

class EventTask implements Runnable {

    final FixEvent event;
    final AccountWatcher owner;

    EventTask(AccountWatcher owner, FixEvent e)
    {
        this.owner = owner;
        this.event = e;
    }

    public void run()
    {
        AccountWatcher.processEvent(owner, event);
    }
}
