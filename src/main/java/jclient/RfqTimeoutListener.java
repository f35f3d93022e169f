/*
 * When the RFQ timer fires, logs the expiry, clears the contract's pending RFQ and tells the
 * contract it expired, all while holding the logger's lock.
 */
package jclient;

import jutils.Logger;

import obtator.jutils.TimerHandle;
import obtator.jutils.TimerListener;

class RfqTimeoutListener implements TimerListener {
   final ErrorCodes contract;

   RfqTimeoutListener(ErrorCodes contract1) {
      this.contract = contract1;
   }

   public void onTimer(TimerHandle timer) {
      synchronized(Logger.getLock()) {
         Logger.log("*RFQ timer expired");
         ErrorCodes.setPendingRfq(this.contract, (PendingRfq)null);
         this.contract.expireRfq();
      }
   }
}
