package feature.models.checkbalance;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Keeps the check-at-startup setting in step with the panel's checkbox.
 */
class StartupCheckListener implements ItemListener {
  final CheckBalancePanel checkPanel;
  final ModelBalancePanel owner;

  StartupCheckListener(CheckBalancePanel checkPanel, ModelBalancePanel owner) {
    this.checkPanel = checkPanel;
    this.owner = owner;
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
    ModelBalancePanel.getAdvisorValidation().setCheckModelAtStartup(e.getStateChange() == ItemEvent.SELECTED);
  }
}
