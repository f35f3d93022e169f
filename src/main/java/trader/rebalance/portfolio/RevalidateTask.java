/*
 * Runnable that ContractUpdateTask posts to the Swing event thread after inserting a row; it
 * revalidates the owner of that task's table.
 */
package trader.rebalance.portfolio;

class RevalidateTask implements Runnable {
    final ContractUpdateTask task;

    RevalidateTask(ContractUpdateTask contractupdatetask) {
        task = contractupdatetask;
    }

    public void run() {
        RebalanceTable.getOwner(task.handler.owner).revalidate();
    }
}
