/*
 * Handles each account-group result: logs its spec and name, passes it to
 * PortfolioView.addAccountGroup with the owning wizard, and decrements a counter shared by all
 * outstanding requests; the handler whose decrement reaches zero signals completion through the
 * queue.
 */
package portfolio.model;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.models.ResultHandler;

import jutils.Logger;

class AccountRequestHandler implements ResultHandler {
    final PositionsTransferWizard owner;
    final AtomicInteger pendingCount;
    final SynchronousQueue doneQueue;
    
    AccountRequestHandler(final PositionsTransferWizard owner, final AtomicInteger pendingCount, final SynchronousQueue doneQueue) {
        this.owner = owner;
        this.pendingCount = pendingCount;
        this.doneQueue = doneQueue;
    }
    
    public void handle(final AccountGroup group) {
        Logger.info(new StringBuilder().append("Received account request: ").append(group.getSpec()).append(" ").append(group.getName()).toString());
        PortfolioView.addAccountGroup(this.owner, group);
        final int decrementAndGet = this.pendingCount.decrementAndGet();
        if (!PortfolioView.flag && decrementAndGet == 0) {
            // offer never blocks: the counter is handed over only if a thread is already waiting
            // on the queue, otherwise offer returns false.
            this.doneQueue.offer(this.pendingCount);
        }
    }
    
    public void execute(final Object o) {
        this.handle((AccountGroup)o);
    }
}
