package portfolio.model;

import portfolio.Portfolio;

/**
 * The page model of a stock investment (in absolute amounts or relative to the portfolio): each
 * row's quantity at its price.
 */
class Settings2 extends ValuePageModel {

	private final Portfolio portfolio;

	Settings2(Portfolio portfolio) {
		this.portfolio = portfolio;
	}

	Portfolio getPortfolio() {
		return portfolio;
	}
}
