/*
 * Runnable that calls the controller's static restartTape for its stored controller when run.
 */
package feature.tape.navigation;

class TapeRestartTask implements Runnable {
	final TapeChartController navigator;

	TapeRestartTask(TapeChartController navigator) {
		this.navigator = navigator;
	}

	@Override
	public void run() {
		TapeChartController.restartTape(this.navigator);
	}
}
