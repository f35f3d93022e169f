package jcolumn;

/**
 * The scanner page settings of a layout: its tick settings.
 */
public class ScannerPanel {
	private final ScannerTickSettings tickSettings = new ScannerTickSettings();

	public ScannerTickSettings tickSettings() {
		return tickSettings;
	}
}
