/*
 * Callback run when a model's accounts arrive: it removes the root account from the list and, if
 * any accounts remain, opens a withdraw-cash wizard for the model over the main frame, passing the
 * stored amount and limit.
 */
package portfolio;

import java.util.ArrayList;

import feature.wizard.WizardLauncher;

import jalrotor.models.ModelCallback;
import portfolio.model.WithdrawCashWizard;

import jutils.Logger;

class ModelCreateCallback implements ModelCallback {

  final Portfolio owner;
  final String modelName;
  final double amount;
  final double limit;

  ModelCreateCallback(Portfolio pm, String modelName, double amount, double limit) {
    owner = pm;
    this.modelName = modelName;
    this.amount = amount;
    this.limit = limit;
  }

  public void execute(Object status) {
    // The status is treated as a collection of accounts and copied into a new list, so the removal
    // below leaves the received collection unchanged.
    ArrayList allocations = new ArrayList((java.util.Collection) status);
    // Remove Root from this
    allocations.remove(Portfolio.getRootAccount());
    // With no account left besides the root, an error is logged and no wizard is shown.
    if (allocations.isEmpty()) {
      Logger.error("Model does not have any account");
      return;
    }

    final WithdrawCashWizard qAmountWizard =
        new WithdrawCashWizard(modelName, allocations, amount, limit);
    WizardLauncher.show(qAmountWizard, Portfolio.getMainView().getFrame());
  }
}
