package pelbetec.privatehk;

import torlerel.TorleRelType;

import jclient.ErrorCodes;

import jutils.Logger;

/** Shows the fixed income tick value the subscription brought and removes the subscription. */
class TorleRelDisposer implements Runnable {
    final TorleRelAction action;
    final ErrorCodes ec;
    final TorleRelListener listener;

    TorleRelDisposer(final TorleRelAction action, final ErrorCodes ec, final TorleRelListener listener) {
        this.action = action;
        this.ec = ec;
        this.listener = listener;
    }

    public void run() {
        final StringBuilder sb = new StringBuilder();
        sb.append(ec.getSymbol()).append("(").append(ec.getExchange()).append("): ");
        sb.append(TorleRelType.FIXED_INCOME.getName());
        sb.append(" generic tick (id=").append(TorleRelType.FIXED_INCOME.getId()).append(")");
        sb.append(" = ").append(ec.getMarketData().getTorleRelValue());
        Logger.showMessage(sb.toString());
        ec.getTickRequests().removeListener(listener);
    }
}
