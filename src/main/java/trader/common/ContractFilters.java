package trader.common;

import jclient.ErrorCodes;

/**
 * Named tests of contracts: EV_CONTRACTS accepts the contracts with an EV rule.
 */
public final class ContractFilters {
	public static final ContractFilters EV_CONTRACTS = new ContractFilters();

	private ContractFilters() {
	}

	public boolean accepts(ErrorCodes contract) {
		return contract != null && contract.hasEvRule();
	}
}
