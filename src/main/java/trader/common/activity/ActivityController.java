package trader.common.activity;

import veldaren.ActivityOptions;

/**
 * Starts and stops an activity.
 */
public class ActivityController {

	private final ActivityManager manager;
	private final ActivityOptions options;

	public ActivityController(ActivityManager manager, ActivityOptions options) {
		this.manager = manager;
		this.options = options;
	}

	public ActivityOptions getOptions() {
		return options;
	}

	public void start() {
		manager.start();
	}

	public void stop() {
		manager.close();
	}
}
