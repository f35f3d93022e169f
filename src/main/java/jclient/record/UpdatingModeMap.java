/*
 * Builds a table indexed by UpdatingMode ordinal giving 1 for API_ESIGNAL_NO_PACING, 2 for TWS,
 * and 0 for every other mode.
 */
package jclient.record;

import jccp.MarketData;

// Maps updating modes to switch case numbers
class UpdatingModeMap {
	static final int[] modeCases = new int[ MarketData.UpdatingMode.values().length];

	static {
		// Catching NoSuchFieldError lets class loading go on, leaving that mode's slot at 0.
		try {
			modeCases[ MarketData.UpdatingMode.API_ESIGNAL_NO_PACING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			modeCases[ MarketData.UpdatingMode.TWS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
	}
}
