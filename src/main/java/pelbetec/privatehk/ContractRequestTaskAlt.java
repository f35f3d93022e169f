/*
 * Builds a top data update for the captured contract through SimulationMgr.createTopDataRequest
 * and fills bid, ask, last and their three sizes with constant TickValue pairs. It differs from
 * ContractRequestTask only in submitting through the client returned by
 * SimulationMgr$85.getCurrentClient().
 */
package pelbetec.privatehk;

import jccp.MarketDataUpdate;
import jccp.TickValue;

import jclient.ErrorCodes;

/**
 * Requests top data with fixed test values for the contract.
 */
final class ContractRequestTaskAlt implements Runnable {
    final SimulationMgr$85 this$0;
    final ErrorCodes val$contract;

    ContractRequestTaskAlt(final SimulationMgr$85 this$0, final ErrorCodes val$contract) {
        super();
        this.this$0 = this$0;
        this.val$contract = val$contract;
    }

    public void run() {
        MarketDataUpdate mdu = SimulationMgr.createTopDataRequest(this.val$contract);
        mdu.setBid(new TickValue(1, 153));
        mdu.setAsk(new TickValue(1, 155));
        mdu.setLast(new TickValue(1, 150));
        mdu.setBidSize(new TickValue(1, 100));
        mdu.setAskSize(new TickValue(1, 500));
        mdu.setLastSize(new TickValue(1, 300));
        SimulationMgr$85.getCurrentClient().getTopDataService().submit(mdu);
    }
}
