package feature.selector.menu;

/**
 * Launch observers of the places a launch comes from.
 */
public final class MenuSource {

	/** A launch with no menu waiting on it: the end of the launch needs no answer. */
	public static final ChartLaunchObserver DEFAULT = new ChartLaunchObserver() {
		public void onOK() {
		}

		public void onCancel() {
		}
	};

	private MenuSource() {
	}
}
