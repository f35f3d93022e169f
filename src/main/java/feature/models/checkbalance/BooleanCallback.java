/*
 * Turns a boolean result into the next step of a check. On true it starts an AccountBalanceChecker
 * for the account, whose StateAwareCallback wraps the delegate. On false it calls the delegate
 * with null at once.
 */
package feature.models.checkbalance;

import jalrotor.models.ResultCallback;

class BooleanCallback implements ResultCallback {
   final ModelLoader loader;
   final String accountName;
   final ResultCallback delegate;

   BooleanCallback(ModelLoader loader, String accountName, ResultCallback delegate) {
      this.loader = loader;
      this.accountName = accountName;
      this.delegate = delegate;
   }

   public void onResult(Boolean result) {
      if (result) {
         new feature.models.checkbalance.AccountBalanceChecker(accountName, new StateAwareCallback(this, delegate));
         // On true the delegate is left to the checker, unless skipChecks is set, in which case it
         // is also called with null here.
         if (!feature.models.checkbalance.CheckBalanceModel.skipChecks) {
            return;
         }
      }
      delegate.execute(null);
   }

   public void execute(Object o) {
      onResult((Boolean)o);
   }
}
