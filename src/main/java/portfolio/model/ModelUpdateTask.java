/*
 * Runnable that holds a position report and passes it to its watcher's handleCurrencyPositions
 * when run.
 */
package portfolio.model;

import jfix.PositionReport;

class ModelUpdateTask implements Runnable {

    final PositionReport update;
    final AccountWatcher owner;

    ModelUpdateTask(AccountWatcher owner, PositionReport update)
    {
        this.owner = owner;
        this.update = update;
    }

    public void run()
    {
        owner.handleCurrencyPositions(update);
    }
}
