package trader.common.rules;

import jclient.ErrorCodes;

/**
 * Which contracts have a value rule of their own (set with ErrorCodes.setEvRule).
 */
public class DisplayRules {
	public static boolean hasValueRule(ErrorCodes contract) {
		return contract != null && contract.hasEvRule();
	}
}
