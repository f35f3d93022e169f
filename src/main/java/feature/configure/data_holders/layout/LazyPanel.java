package feature.configure.data_holders.layout;

import javax.swing.JPanel;

/**
 * A panel that fills itself (onNew) once it is shown, or at once when it already is.
 */
public abstract class LazyPanel extends JPanel {
	private boolean initialized;
	private boolean listenerAdded;

	protected LazyPanel() {
	}

	/** Fills the panel now when it was filled before or is showing, else when it gets shown. */
	public void reload() {
		if (!listenerAdded)
			new DeferredInitTask(this).run();
	}

	public abstract void onNew();

	static boolean isInitialized(LazyPanel panel) {
		return panel.initialized;
	}

	static void setInitialized(LazyPanel panel, boolean initialized) {
		panel.initialized = initialized;
	}

	static void setListenerAdded(LazyPanel panel, boolean added) {
		panel.listenerAdded = added;
	}
}
