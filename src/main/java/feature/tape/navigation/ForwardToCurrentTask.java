/*
 * Runnable that steps forward inclusively from a stored time for the loader's series, taking the
 * count from the loader request's capacity and the filter from its column.
 */
package feature.tape.navigation;

import veldaren.plaf.buttons.NavigationDirection;

class ForwardToCurrentTask implements Runnable {
	final TapeLoader owner;
	final long time;

	ForwardToCurrentTask(TapeLoader owner, long time) {
		this.owner = owner;
		this.time = time;
	}

	@Override
	public void run() {
        TapeChartController.getQueryHandler(owner.controller).step(NavigationDirection.FORWARD, TapeLoader.getSeriesId(owner), time, true, TapeLoader.getRequest(owner).getCapacity(), TapeLoader.getRequest(owner).getColumn());
	}
}
