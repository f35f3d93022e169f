/*
 * Contract listener for a RebalanceTable. Every contract whose security type is not CASH is
 * ignored; each cash update goes to the table's batch updater as a ContractUpdateTask.
 */
package trader.rebalance.portfolio;

import jclient.ErrorCodes;

import jfix.SecurityType;

import trader.common.data.ContractListener;

class MessageHandler implements ContractListener {
    private MessageHandler(RebalanceTable rebalancetable) {
        owner = rebalancetable;
    }

    MessageHandler(RebalanceTable rebalancetable, RebalanceRowFilter unused) {
        this(rebalancetable);
    }

    public void onContract(ErrorCodes errorcodes) {
        if (errorcodes.getSecType() != SecurityType.CASH) return;
        RebalanceTable.getBatchUpdater(owner).submit(new ContractUpdateTask(this, errorcodes));
    }

    final RebalanceTable owner;
}
