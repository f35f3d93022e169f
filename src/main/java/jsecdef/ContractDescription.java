package jsecdef;

import jclient.ErrorCodes;

/**
 * A contract a lookup found.
 */
public class ContractDescription {

	private final ErrorCodes contract;

	public ContractDescription(ErrorCodes contract) {
		this.contract = contract;
	}

	public ErrorCodes getContract() {
		return contract;
	}
}
