/*
 * Runs on the Swing event thread once the scan list has loaded: it requests the scan types with no
 * request options, stores them and the scan list in the owning SettingsPanel, refills both lists,
 * restores the selection and updates the panel state.
 */
package feature.configure.data_holders.layout;

import rallero.RequestOptions;

import scanner.similarproducts.SimilarProductsScanList;

class SimilarProductsUpdateTask implements Runnable {
   final SimilarProductsScanList scanList;
   final SimilarProductsListener listener;

   SimilarProductsUpdateTask(final SimilarProductsListener listener, final SimilarProductsScanList scanList) {
      this.listener = listener;
      this.scanList = scanList;
   }

   public void run() {
      SettingsPanel.setScanTypes(this.listener.owner, SettingsPanel.getDataClient(this.listener.owner).scanner().requestScanTypes((RequestOptions)null));
      SettingsPanel.setScanList(this.listener.owner, this.scanList);
      SettingsPanel.fillScanTypes(this.listener.owner);
      SettingsPanel.fillScans(this.listener.owner);
      SettingsPanel.restoreSelection(this.listener.owner);
      SettingsPanel.updateState(this.listener.owner);
   }
}
