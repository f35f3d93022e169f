package jalrotor;

import investment.analysis.Portfolio;

/**
 * Kinds of portfolio: positions held at the broker, positions held away, and pending (what-if)
 * positions. Each kind owns one shared portfolio.
 */
public enum PortfolioType {
  IB,
  AWAY,
  PENDING;

  private Portfolio portfolio;

  public synchronized Portfolio portfolio() {
    if (portfolio == null) {
      portfolio = new Portfolio(name(), this);
    }
    return portfolio;
  }
}
