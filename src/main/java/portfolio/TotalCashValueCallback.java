/*
 * Shows the total cash value taken from received cash data in the owning header's display.
 */
package portfolio;

import jalrotor.models.ModelCallback;

class TotalCashValueCallback implements ModelCallback {

  final PortfolioHeader owner;

  TotalCashValueCallback(PortfolioHeader pm) {
    owner = pm;
  }

  public void execute(Object cashData) {
    PortfolioHeader.getDisplay(owner).showTotalCash(PortfolioHeader.extractValue(owner, cashData, "TotalCashValue"));
  }
}
