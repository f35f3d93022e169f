/*
 * Resets one row's data subscription: it drops the top and delayed-top types, clears the consumer,
 * applies the RESET access action, subscribes again, logs the reset, and then clears the frozen
 * state on the manager's status panel.
 */
package jclient.record;

import jccp.MarketDataType;
import jutils.Logger;

class ResetSubscriptionTask2 implements Runnable {
  final jclient.ErrorCodes market;
  final ResetSubscriptionHandler owner;

  ResetSubscriptionTask2(ResetSubscriptionHandler handler, jclient.ErrorCodes row) {
    this.owner = handler;
    this.market = row;
  }

  public void run() {
    DataSubscription data = market.getSubscription();
    data.getSubscribedTypes().unsubscribe(MarketDataType.TOP);
    data.getSubscribedTypes().unsubscribe(MarketDataType.DELAYED_TOP);
    data.setConsumer(null);
    data.getAccessLevel().apply(IAccessLevelListener$Action.RESET);
    data.subscribe();
    Logger.log("Reset data subscription - subscribe again for " + market.getDescription());
    // The status panel is unfrozen last, after the new subscribe call.
    MarketDataManager.controllerOf(owner.parent.manager).getStatusPanel().setFrozen(false);
  }
}
