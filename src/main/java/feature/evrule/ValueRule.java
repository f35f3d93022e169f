package feature.evrule;

import jclient.ErrorCodes;

/**
 * The rule that hides the values of restricted contracts: a hidden value evaluates to
 * Double.MAX_VALUE.
 */
public class ValueRule {
	public boolean isHidden(ErrorCodes contract, Object key) {
		return contract != null && contract.hasRestrictions();
	}

	public double evaluate(ErrorCodes contract, Object key) {
		return isHidden(contract, key) ? Double.MAX_VALUE : 0.0;
	}
}
