/*
 * Panel factory that owns one CheckBalanceModel for its whole life and creates the
 * ModelBalanceWindow lazily. showPanel makes the window if needed, puts the balance panel in the
 * centre of the dialog, which shows it, and then starts model.load. resetPanel destroys the window
 * so the next showPanel builds a fresh one.
 */
package feature.models.checkbalance;

import java.awt.BorderLayout;

import jclient.ClientApplication;

import pelbetec.selection.Selection;

import trader.common.factory.FactoryDescriptor;
import trader.common.factory.PanelFactory;
import trader.common.tag.Tags;

public class ModelBalanceFactory extends PanelFactory {
   public static final String NAME  = "ModelBalance";
   public static final String TAG   = Tags.MODEL_BALANCE.getKey();

   private final CheckBalanceModel model = new CheckBalanceModel();
   private ModelBalanceWindow window;

   public CheckBalanceModel getState() {
      return model;
   }

   public ModelBalanceFactory(ClientApplication app) {
      super(app, NAME);
   }

   @Override
   protected boolean canCreate(boolean parentReady) {
      return false;
   }

   public synchronized void resetPanel() {
      if (!feature.models.checkbalance.CheckBalanceModel.skipChecks && window != null) {
         window.destroy();
      }
      // The field is cleared after destroy, so the next showPanel creates a new window and with it
      // a new dialog.
      window = null;
   }

   @Override
   public FactoryDescriptor getDescriptor() {
      return null;
   }

   @Override
   public void showPanel(Selection context) {
      if (!feature.models.checkbalance.CheckBalanceModel.skipChecks && window == null) {
         window = new ModelBalanceWindow();
      }

      // With pack true, the first call shows the dialog; later calls re-add and repack the same
      // panel.
      window.getDialog().addComponent(window.getTab().getBalancePanel(), BorderLayout.CENTER, true);

      // Loading starts only after the panel has been built and added, and that panel subscribes to
      // this model in its constructor.
      model.load();
   }
}
