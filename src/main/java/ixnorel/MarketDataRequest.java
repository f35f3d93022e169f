package ixnorel;

import jalrorio.ContractRecord;
import jalrorio.LegBag;

import jclient.ClientApplication;
import jclient.ErrorCodes;

/**
 * Asks for the market data of a request's contract, unless it streams already; a combo's data
 * comes from its legs, so their market data is asked for.
 */
class MarketDataRequest implements Runnable {
   private final OptionComputationSubscription subscription;

   MarketDataRequest(OptionComputationSubscription subscription) {
      this.subscription = subscription;
   }

   public void run() {
      ErrorCodes contract = subscription.getSource();
      if (contract == null) {
         return;
      }
      LegBag legs = contract.getLegs();
      if (contract.isCombo() && legs != null) {
         for (int i = 0; i < legs.size(); i++) {
            ContractRecord leg = legs.get(i);
            subscribe(leg.getContract());
         }
      } else {
         subscribe(contract);
      }
   }

   private static void subscribe(ErrorCodes contract) {
      if (contract != null && !contract.isSubscribed()) {
         ClientApplication.getInstance().subscribe(new ErrorCodes[] { contract });
      }
   }
}
