/*
 * Walks every row of the manager's row model and, following the market data settings, moves each
 * row to a regular or a frozen subscription, logging each move.
 */
package jclient.record;

import java.util.List;

import jclient.ErrorCodes;
import rallero.MarketDataSettings;
import jutils.Logger;

class ResubscribeTask implements Runnable {
  final MarketDataSettings settings;
  final MarketDataManager owner;

  ResubscribeTask(MarketDataManager manager, MarketDataSettings marketDataSettings) {
    this.owner = manager;
    this.settings = marketDataSettings;
  }

  @Override
  public void run() {
    boolean skipChecks = FeatureFlags.skipChecks;
    Logger.log("Resubscribe frozen market data subscription");
    for (ErrorCodes errorCodes : (List<ErrorCodes>) MarketDataManager.controllerOf(this.owner).getRowModel().getRows()) {
      boolean useFrozen = this.settings.allowsFrozen(errorCodes);
      if (!skipChecks) {
        // A row whose settings don't allow frozen data goes back to a regular subscription, and
        // its access level is reset.
        if (!useFrozen) {
          errorCodes.getSubscription().subscribeRegular();
          errorCodes.getSubscription().getAccessLevel().reset(false, false);
          Logger.log("Subscribe regular for " + errorCodes.getDisplayName());
          continue;
        }
        // A row that has no frozen data, or whose subscription can't take a frozen one, is left as
        // it is.
        if (!errorCodes.hasFrozenData() || !errorCodes.getSubscription().canSubscribeFrozen()) {
          continue;
        }
        errorCodes.getSubscription().subscribeFrozen();
        // The FROZEN access action is then applied only if frozen data is allowed for the row's
        // contract.
        useFrozen = feature.mdbuttons.FrozenDataSupport.isFrozenAllowed(errorCodes.getContract());
      }
      if (useFrozen) {
        errorCodes.getSubscription().getAccessLevel().apply(IAccessLevelListener$Action.FROZEN);
      }
      Logger.log("Subscribe frozen for " + errorCodes.getDisplayName());
      if (skipChecks) {
        break;
      }
    }
  }
}
