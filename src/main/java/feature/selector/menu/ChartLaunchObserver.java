package feature.selector.menu;

/**
 * Hears how a window or query launched from a menu ends: loaded (onOK) or given up (onCancel).
 */
public interface ChartLaunchObserver extends SelectorDialog {

	void onCancel();
}
