/*
 * Runnable that holds one backward navigation request for a series and, when run, passes it to the
 * controller's query handler, stepping back from the stored time by the stored count under the
 * column filter.
 */
package feature.tape.navigation;

import jtable.basic.CorporateHotkeyEntry;

import veldaren.plaf.buttons.NavigationDirection;

class BackwardNavigationTask implements Runnable {
	final TapeChartController navigator;
	final int seriesId;
	final long time;
	final int count;
	final CorporateHotkeyEntry filterSettings;

	BackwardNavigationTask(TapeChartController navigator, int seriesId, long time, int count, CorporateHotkeyEntry filterSettings) {
		this.navigator = navigator;
		this.seriesId = seriesId;
		this.time = time;
		this.count = count;
		this.filterSettings = filterSettings;
	}

	@Override
	public void run() {
		// The inclusive argument is always false for backward steps; only the forward task carries
		// its own flag.
		TapeChartController.getQueryHandler(this.navigator).step(NavigationDirection.BACKWARD, seriesId, time, false, count, filterSettings);
	}
}
