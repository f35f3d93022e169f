/*
 * Dispose callback for ModelBalanceDialog. It asks the application's ModelBalanceFactory to reset
 * its panel, so the next showPanel builds a new window and dialog.
 */
package feature.models.checkbalance;

import jclient.ClientApplication;

class ResetRunnable implements Runnable {
   final ModelBalanceWindow window;

   ResetRunnable(ModelBalanceWindow window) {
      this.window = window;
   }

   @Override
   public void run() {
      ClientApplication.getInstance().getFactories().getModelBalanceFactory().resetPanel();
   }
}
