/*
 * Waits for an account update on the account picked in the rebalance column. When the update is
 * for the stored spec, it unregisters itself through the column. It then queues a
 * RebalanceActionRunnable through Logger.invokeLater, which replays the stored mouse event.
 */
package feature.models.checkbalance;

import jalrotor.AccountUpdate;
import jalrotor.AccountUpdateListener;
import jalrotor.def.AccountSpec;

import java.awt.event.MouseEvent;

import jutils.Logger;

class AccountListener extends AccountUpdateListener {
   final AccountSpec spec;
   final MouseEvent event;
   final ModelBalanceContentView$ModelRebalanceColumn column;

   AccountListener(ModelBalanceContentView$ModelRebalanceColumn column, AccountSpec spec, MouseEvent event) {
      this.column = column;
      this.spec = spec;
      this.event = event;
   }

   @Override
   public void onAccountUpdate(AccountUpdate update) {
      // Updates for other accounts are ignored, so the listener stays registered until the
      // selected account's own update arrives.
      if (feature.models.checkbalance.CheckBalanceModel.skipChecks || spec.equals(update.getAccountSpec())) {
         column.removeAccountListener();

         Logger.invokeLater(new feature.models.checkbalance.RebalanceActionRunnable(this));
      }
   }
}
