/*
 * Reports the outcome of a contract request to the SimulateSecdefAction output: a rejection as
 * "REJECTED: " plus its message, and an accepted contract as "ACCEPTED: " plus its string form.
 */
package pelbetec.privatehk;

import jclient.ErrorCodes;

import trader.common.data.ContractRequestListener;

class TradeResultLogger implements ContractRequestListener {
    final SimulateSecdefAction action;

    TradeResultLogger(SimulateSecdefAction action) {
        this.action = action;
    }

    public void onRejected(String msg) {
        action.getTarget().append("REJECTED: " + msg);
    }

    public void onContract(ErrorCodes contractCode) {
        action.getTarget().append("ACCEPTED: " + contractCode);
    }
}
