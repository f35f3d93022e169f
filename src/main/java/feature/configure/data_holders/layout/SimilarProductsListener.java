/*
 * Callback for the similar-products scan list request: on success it marks the owner's pending
 * request complete on the calling thread, then queues a SimilarProductsUpdateTask on the Swing
 * event thread; on error it only logs a warning, without the error message.
 */
package feature.configure.data_holders.layout;

import javax.swing.SwingUtilities;

import jutils.Logger;

import scanner.similarproducts.ScanListCallback;
import scanner.similarproducts.SimilarProductsScanList;

class SimilarProductsListener implements ScanListCallback {
   final SettingsPanel owner;

   SimilarProductsListener(final SettingsPanel panel) {
      this.owner = panel;
   }

   public void onScanListLoaded(final SimilarProductsScanList spList) {
      SettingsPanel.getRequestTracker(this.owner).complete(SettingsPanel.getPendingRequest(this.owner));
      SwingUtilities.invokeLater(new SimilarProductsUpdateTask(this, spList));
   }

   public void onScanListError(final String errorMessage) {
      Logger.warn("SimilarProductsCfgPnl: unable to retrieve SimilarProductsScanList");
   }
}
