/*
 * Refills the check panel's inputs from the current model balance config through loadConfig.
 */
package feature.models.checkbalance;

class ReloadRunnable implements Runnable {
   final CheckBalancePanel checkPanel;

   ReloadRunnable(CheckBalancePanel checkPanel) {
      this.checkPanel = checkPanel;
   }

   @Override
   public void run() {
      checkPanel.loadConfig(feature.models.checkbalance.ModelBalancePanel.getBalanceConfig());
   }
}
