/*
 * Client-wide source of scanner layout settings, reached through getInstance. Layouts and the
 * default description come from the ScannerLayoutConfig given to setConfig; the per-layout setters
 * and onScanSelected take no action, isLayoutEnabled returns false, and both getLayout overloads
 * return the default column set's layout.
 */
package feature.configure.data_holders.layout;

import feature.configure.plugins.custom.panel.ApplicableDescription;

import jclient.ClientApplication;

import jcolumn.ArLayout;
import jcolumn.FlaggedColumnSet;
import jcolumn.Layout;

import scanner.ScanType;
import scanner.similarproducts.SimilarProductsScan;

public class LayoutConfigProvider {
   /**
    * Must be set through setConfig before getLayouts or getDescription, which both dereference it.
    */
   private ScannerLayoutConfig config;

   public ArLayout getLayouts() {
      return this.config.getLayouts();
   }

   private ApplicableDescription getDefaultDescription() {
      return this.config.getDefaultApplicableDescription();
   }

   public void setConfig(final ScannerLayoutConfig config) {
      this.config = config;
   }

   /**
    * Looked up through the running ClientApplication's services on every call, not cached here.
    */
   public static LayoutConfigProvider getInstance() {
      return ClientApplication.instance().services().layoutConfigProvider();
   }

   public ApplicableDescription getDescription(final Layout layout) {
      return this.getDefaultDescription();
   }

   public void setDescription(final Layout layout, final ApplicableDescription description) {
   }

   public boolean isLayoutEnabled(final Layout layout) {
      return false;
   }

   public void setLayoutEnabled(final Layout layout, final boolean layoutEnabled) {
   }

   public Layout getLayout(final ScanType scanType) {
      return FlaggedColumnSet.DEFAULT.getLayout();
   }

   public Layout getLayout(final SimilarProductsScan spScan) {
      return FlaggedColumnSet.DEFAULT.getLayout();
   }

   public boolean hasCustomLayout(final SimilarProductsScan spScan) {
      // Compares by identity, so a scan counts as custom only when getLayout returns an object
      // other than FlaggedColumnSet.DEFAULT's layout.
      return this.getLayout(spScan) != FlaggedColumnSet.DEFAULT.getLayout();
   }

   public boolean hasCustomLayout(final ScanType scanType) {
      return this.getLayout(scanType) != FlaggedColumnSet.DEFAULT.getLayout();
   }

   public void onScanSelected(final SimilarProductsScan spScan) {
   }
}
