package feature.evrule;

import jclient.ErrorCodes;

public class EvRuleChecker {

	public static boolean isBlocked(ErrorCodes contract) {
		return false;
	}
}
