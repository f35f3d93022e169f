package portfolio;

import jalrotor.AccountKeyValue;
import jalrotor.AccountSummaryListener;

import javax.swing.SwingUtilities;

/**
 * Turns account summaries into model rows of its portfolio while models are enabled.
 */
class LockOwnerFilter implements AccountSummaryListener {

  final AbstractModelPortfolio owner;

  LockOwnerFilter(AbstractModelPortfolio owner) {
    this.owner = owner;
  }

  public void summaryReceived(final AccountKeyValue[] data) {
    if (!AbstractModelPortfolio.isModelsEnabled(owner)) {
      return;
    }
    SwingUtilities.invokeLater(() -> AbstractModelPortfolio.deliverModels(owner, owner.buildModelValues(data)));
  }
}
