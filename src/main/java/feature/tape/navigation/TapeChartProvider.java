/*
 * Adapter that exposes the controller's chart context through ChartContextProvider and reads it
 * again on each getChart call.
 */
package feature.tape.navigation;

import jclient.ErrorCodes;

class TapeChartProvider implements trader.common.ChartContextProvider {
	final TapeChartController navigator;

	TapeChartProvider(TapeChartController navigator) {
		this.navigator = navigator;
	}

	@Override
	public ErrorCodes getChart() {
		return TapeChartController.getChartContext(this.navigator);
	}
}
