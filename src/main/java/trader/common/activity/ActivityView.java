package trader.common.activity;

import javax.swing.JPanel;

/**
 * The panel that shows an activity's orders and log. Its settings are read from the panel into
 * the settings store and written back.
 */
public abstract class ActivityView extends JPanel {

	/** Shows the stored settings in the panel. */
	public abstract void applySettings();

	/** Stores what the panel shows into the settings. */
	public abstract void scrapeSettings();
}
