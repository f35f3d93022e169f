/*
 * Runnable that resubmits a query from the controller's last time with the default count and
 * filter, then stores the returned series id on the controller.
 */
package feature.tape.navigation;

class TapeRefreshTask implements Runnable {
	final TapeLoader owner;

	TapeRefreshTask(TapeLoader owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		int seriesId = TapeChartController.submitQuery(owner.controller, TapeChartController.getLastTime(owner.controller), false, TapeChartController.getDefaultCount(), TapeChartController.getDefaultFilter());
		owner.controller.setSeriesId(seriesId);
	}
}
