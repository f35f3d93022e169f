/*
 * Runnable that captures one forward navigation request at construction: series, start time,
 * inclusive flag, count and column filter. When run, it passes them unchanged to the controller's
 * query handler in the forward direction.
 */
package feature.tape.navigation;

import jtable.basic.CorporateHotkeyEntry;

import veldaren.plaf.buttons.NavigationDirection;

class ForwardNavigationTask implements Runnable {
	final TapeChartController navigator;
	final int seriesId;
	final long time;
	/**
	 * In TapeNavigationHandler.step, only a false value lets a future start time be pulled back to
	 * the current whole second.
	 */
	final boolean inclusive;
	final int count;
	final CorporateHotkeyEntry filterSettings;

	ForwardNavigationTask(TapeChartController navigator, int seriesId, long time, boolean inclusive, int count, CorporateHotkeyEntry filterSettings) {
		this.navigator = navigator;
		this.seriesId = seriesId;
		this.time = time;
		this.inclusive = inclusive;
		this.count = count;
		this.filterSettings = filterSettings;
	}

	@Override
	public void run() {
		TapeChartController.getQueryHandler(this.navigator).step(NavigationDirection.FORWARD, seriesId, time, inclusive, count, filterSettings);
	}
}
