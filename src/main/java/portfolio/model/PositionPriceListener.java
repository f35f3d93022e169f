package portfolio.model;

import investment.analysis.Position2;

import jclient.ErrorCodes;

import jutils.Logger;

/**
 * Waits for the currency pair of a foreign position whose value is already known in the base
 * currency; the pair is kept with the contracts, priced if it has no price yet, and the request
 * leaves searchRequests.
 */
class PositionPriceListener implements SubscriptionSink {

	final PortfolioValuation owner;
	final Position2 position;
	final double value;

	PositionPriceListener(PortfolioValuation owner, Position2 position, double value) {
		this.owner = owner;
		this.position = position;
		this.value = value;
	}

	public void onPriceUpdate(String currency, ErrorCodes contract) {
		if (Logger.equal(currency, position.getCurrency())) {
			owner.valuator.registerPosition(contract);
			owner.log("Ec currency %s is %s for %s worth %s", new Object[] { currency, PortfolioValuation.describeContract(contract),
					PortfolioValuation.describeContract(position.getContract()), Double.valueOf(value) });
			owner.currencyContracts.put(contract.getId(), contract);
			owner.addUnpriced(contract);
			owner.searchRequests.remove(this);
		}
		owner.checkComplete();
	}

	public void onPriceError(String currency) {
		if (Logger.equal(currency, position.getCurrency())) {
			Logger.error(" failed to lookup currency pair for " + currency);
			owner.searchRequests.remove(this);
		}
		owner.checkComplete();
	}

	public String toString() {
		return "PP" + System.identityHashCode(this);
	}
}
