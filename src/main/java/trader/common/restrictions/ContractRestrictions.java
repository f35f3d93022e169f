package trader.common.restrictions;

import jclient.ErrorCodes;

/**
 * Whether a contract carries trading restrictions.
 */
public final class ContractRestrictions {
	private ContractRestrictions() {
	}

	public static boolean isRestricted(ErrorCodes contract) {
		return contract != null && contract.hasRestrictions();
	}
}
