/*
 * Answers a ModelRebalancer's request for one conid's contract. A result is stored under that
 * conid and added to the rebalancer's session, while a rejection is logged and removes the conid
 * from the pending map. After either outcome the rebalancer's listener is registered only when
 * checkAllPrices returns true or PortfolioView.flag is set, so an answer that leaves the check
 * false changes nothing more.
 */
package portfolio.model;

import jclient.ErrorCodes;

import jutils.Logger;

import trader.common.data.ContractCallback;

class ContractRequestCallback implements ContractCallback {
    final ModelRebalancer owner;
    final Integer conid;
    
    ContractRequestCallback(final ModelRebalancer owner, final Integer conid) {
        this.owner = owner;
        this.conid = conid;
    }
    
    public void onContract(final ErrorCodes ec) {
        ModelRebalancer.getPendingConids(this.owner).put(this.conid, ec);
        ModelRebalancer.getSession(this.owner).add(ec);
        if (!PortfolioView.flag && !ModelRebalancer.checkAllPrices(this.owner)) {
            return;
        }
        ModelRebalancer.registerListenerFor(this.owner);
    }
    
    public void onRejected(final String s) {
        Logger.log(new StringBuilder().append("Request for ec rejected for conid=").append(this.conid).append(" in ModelInvestmentPlaner: ").append(s).toString());
        ModelRebalancer.getPendingConids(this.owner).remove(this.conid);
        if (!PortfolioView.flag && !ModelRebalancer.checkAllPrices(this.owner)) {
            return;
        }
        ModelRebalancer.registerListenerFor(this.owner);
    }
}
