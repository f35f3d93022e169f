package feature.xmlalgo;

import jclient.ErrorCodes;

/**
 * Asks which exchanges an algo may route the contract's orders to.
 */
public class AlgoExchangesRequest {
	private final ErrorCodes contract;

	public AlgoExchangesRequest(ErrorCodes contract) {
		this.contract = contract;
	}

	public ErrorCodes getContract() {
		return contract;
	}
}
