package ixnorel;

import jclient.ClientApplication;
import jclient.ErrorCodes;

import jfix.SecurityType;

/**
 * Serves a checked combo: its legs' market data is asked for and the combo's market data (the net
 * prices of its legs) starts under the request's id. An order's combo goes on with the order.
 */
class ComboHandler implements Runnable {
   private final EServer context;
   private final Ticker ticker;
   private final Combo combo;
   private final PendingOrder order;

   ComboHandler(EServer context, Ticker ticker, Combo combo) {
      this(context, ticker, combo, null);
   }

   ComboHandler(EServer context, Ticker ticker, Combo combo, PendingOrder order) {
      this.context = context;
      this.ticker = ticker;
      this.combo = combo;
      this.order = order;
   }

   /** The SMART details of the legs are in. */
   public void run() {
      processLegs();
   }

   /** Asks for the market data of each leg, then serves the combo. */
   void processLegs() {
      for (ErrorCodes leg : combo.getDetails().getLegContracts()) {
         if (!leg.isSubscribed()) {
            ClientApplication.getInstance().subscribe(new ErrorCodes[] { leg });
         }
      }
      complete();
   }

   /** The combo's contract, with its legs, takes the request's market data. */
   void complete() {
      ErrorCodes contract = new ErrorCodes();
      contract.setSecurityType(SecurityType.COMBO);
      contract.setSymbol(combo.getSymbol());
      contract.setLegs(combo.getDetails().getLegBag());
      context.log("Combo " + combo.getSymbol() + " on " + combo.getExchange() + " checked: " + combo.getLegs().size() + " legs", 4);
      if (order != null) {
         order.reportNotice(NewswireController.NOTICE.withText("Combo " + combo.getSymbol() + " checked"));
      }
      ticker.processMessage(contract);
   }
}
