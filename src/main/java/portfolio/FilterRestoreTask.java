package portfolio;

import java.util.Set;

/**
 * Puts a portfolio's earlier row choice back after its rows were rebuilt.
 */
class FilterRestoreTask implements Runnable {

  final PositionPortfolio owner;
  final Set selection;

  FilterRestoreTask(PositionPortfolio owner, Set selection) {
    this.owner = owner;
    this.selection = selection;
  }

  public void run() {
    PositionPortfolio.getFilterPanel(owner).setSelection(selection);
  }
}
