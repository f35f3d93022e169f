package portfolio.model;

import investment.analysis.Position2;

import jclient.ErrorCodes;

/**
 * A position with no price yet: once the price of its contract comes, the position is valued
 * again at it.
 */
class UnpricedPositionListener extends UnpricedContractListener {

	final Position2 position;

	UnpricedPositionListener(PortfolioValuation owner, ErrorCodes contract, Position2 position) {
		super(owner, contract);
		this.position = position;
	}

	void onPriced(double price) {
		position.setPrice(price);
		owner.updatePrice(position, price);
	}
}
