package feature.mdbuttons;

import jclient.Contract2;

/**
 * Whether a contract may show frozen data: any contract whose details arrived and are valid.
 */
public final class FrozenDataSupport {
	private FrozenDataSupport() {
	}

	public static boolean isFrozenAllowed(Contract2 contract) {
		return !Contract2.isEmpty(contract) && !contract.isInvalid();
	}
}
