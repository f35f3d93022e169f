/*
 * Passes Wintab capability changes to the given PriceHistoryPanel through its static dispatch
 * method.
 */
package feature.pricehistory.ui;

import veldaren.wintab.WintabCapabilities;
import veldaren.wintab.WintabCapabilitiesListener;

class WinTabEventForwarder implements WintabCapabilitiesListener {
	final PriceHistoryPanel target;

	WinTabEventForwarder(final PriceHistoryPanel target) {
		this.target = target;
	}
	public void onChange(WintabCapabilities capabilities) {
		PriceHistoryPanel.dispatchWintabEvent(this.target, capabilities);
	}
}
