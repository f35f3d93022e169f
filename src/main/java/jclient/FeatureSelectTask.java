/*
 * When run, selects the stored feature by its id through the owner panel's feature selector,
 * passing true as the second argument.
 */
package jclient;

import feature.selector.Feature;

class FeatureSelectTask implements Runnable {
   final Feature feature;
   final GridCellPanel owner;

   FeatureSelectTask(GridCellPanel owner1, Feature feature1) {
      this.owner = owner1;
      this.feature = feature1;
   }

   public void run() {
      GridCellPanel.contextOf(this.owner).getFeatureSelector().select(this.feature.getId(), true);
   }
}
