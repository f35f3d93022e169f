package trader.rebalance.portfolio;

import java.util.List;

import jalrotor.def.AccountSpec;

/**
 * Saves the targets as the account's model.
 */
class SaveModelTask implements Runnable {

    private final RebalanceTable table;
    private final AccountSpec account;
    private final List entries;

    SaveModelTask(RebalanceTable table, AccountSpec account, List entries) {
        this.table = table;
        this.account = account;
        this.entries = entries;
    }

    public void run() {
        RebalanceTable.saveModelAllocationsOf(table, account, entries);
    }
}
