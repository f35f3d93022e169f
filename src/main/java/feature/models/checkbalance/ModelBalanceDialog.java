/*
 * Managed dialog titled with the MODEL_BALANCE_TITLE tag that hosts the balance panel and runs a
 * callback when disposed. addComponent packs after each add. When asked to, it centres a dialog
 * that is not yet visible on the current frame, applies the predefined layout and shows it.
 */
package feature.models.checkbalance;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.WindowConstants;

import jclient.ClientApplication;
import jclient.ManagedFrame;

import veldaren.ManagedDialog;

import jutils.Logger;

import trader.common.DialogKind;
import trader.common.tag.Tags;

import obtator.jclient.ManagedWindow;

public class ModelBalanceDialog extends ManagedDialog implements ManagedWindow {
   private final Runnable onDispose;

   public ModelBalanceDialog(Runnable onDispose) {
      super(ClientApplication.getInstance(),
                 "ModelBalance",
                 ManagedFrame.getCurrent(),
                 Tags.MODEL_BALANCE_TITLE.getText(),
                 false,
                 DialogKind.STANDARD);
      this.onDispose = onDispose;
      // Closing the window disposes it, which runs onDispose through the override below.
      setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

      JComponent contentPane = (JComponent)getContentPane();
      contentPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
   }

   @Override
   public void dispose() {
      // onDispose runs before the window is released. ModelBalanceWindow passes a ResetRunnable
      // here, so closing makes the factory destroy and forget that window.
      onDispose.run();
      super.dispose();
   }

   public void addComponent(Component component, Object constraints, boolean pack) {
      getContentPane().add(component, constraints);
      pack();

      if (feature.models.checkbalance.CheckBalanceModel.skipChecks || pack) {
         // Because visibility is checked, a later add with pack true only repacks a dialog already
         // on screen instead of centring it again.
         if (feature.models.checkbalance.CheckBalanceModel.skipChecks ? !pack : !isVisible()) {
            Logger.centerOn(ModelBalanceDialog.this, ManagedFrame.getCurrent());
            ManagedFrame.applyPredefinedLayout(ModelBalanceDialog.this);

            setVisible(true);
         }
      }
   }
}
