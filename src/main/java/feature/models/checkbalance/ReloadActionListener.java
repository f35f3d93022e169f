/*
 * Button handler that saves the check panel's current settings into the model balance config, then
 * has the owner show the waiting card and reload.
 */
package feature.models.checkbalance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadActionListener implements ActionListener {
   final CheckBalancePanel checkPanel;

   ReloadActionListener(CheckBalancePanel checkPanel) {
      this.checkPanel = checkPanel;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      checkPanel.saveConfig(feature.models.checkbalance.ModelBalancePanel.getBalanceConfig());
      checkPanel.owner.showWaiting();
   }
}
