package feature.models.checkbalance;

import trader.rebalance.RebalanceWindow;

/**
 * Brings the rebalance window to the front with its unbalanced entries selected. Nothing happens
 * if the window is not open.
 */
class ShowWindowRunnable implements Runnable {
   final RebalanceActionRunnable action;
   ShowWindowRunnable(RebalanceActionRunnable action) {
      this.action = action;
   }

   @Override
   public void run() {
      RebalanceWindow rw = feature.models.checkbalance.ModelBalancePanel.getAppInstance().getFactories().getRebalanceFactory().getController().getWindow();

      if (rw != null) {
         if (!feature.models.checkbalance.CheckBalanceModel.skipChecks) {
            rw.selectUnbalanced();
         }
         rw.toFront();
      }
   }
}
