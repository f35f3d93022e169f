package ixnorel;

import jalrorio.ContractRecord;
import jalrorio.LegBag;

import jclient.ClientApplication;
import jclient.ErrorCodes;

/**
 * Asks for the market data of a request's contract, unless it streams already; a combo's data
 * comes from its legs, so their market data is asked for. What it asked for is cancelled when the
 * last request streaming it ends.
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

   private void subscribe(ErrorCodes contract) {
      if (contract == null) {
         return;
      }
      synchronized (asked) {
         if (!contract.isSubscribed()) {
            ClientApplication.getInstance().subscribe(new ErrorCodes[] { contract });
            asked.put(contract, new java.util.HashSet<OptionComputationSubscription>());
         }
         if (asked.containsKey(contract)) {
            asked.get(contract).add(subscription);
         }
      }
   }

   /** The contracts whose market data the API asked for, with the subscriptions that stream them. */
   private static final java.util.Map<ErrorCodes, java.util.Set<OptionComputationSubscription>> asked = new java.util.HashMap<ErrorCodes, java.util.Set<OptionComputationSubscription>>();

   /** The subscription ended: the market data the API asked for is cancelled once no subscription streams it. */
   static void release(OptionComputationSubscription subscription) {
      synchronized (asked) {
         for (java.util.Iterator<java.util.Map.Entry<ErrorCodes, java.util.Set<OptionComputationSubscription>>> i = asked.entrySet().iterator(); i.hasNext();) {
            java.util.Map.Entry<ErrorCodes, java.util.Set<OptionComputationSubscription>> e = i.next();
            if (e.getValue().remove(subscription) && e.getValue().isEmpty()) {
               i.remove();
               ClientApplication.getInstance().unsubscribe(new ErrorCodes[] { e.getKey() });
            }
         }
      }
   }
}
