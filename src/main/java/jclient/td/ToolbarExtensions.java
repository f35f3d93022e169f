package jclient.td;


/**
 * Extra toolbar items. Its members (the filter histogram and the extra toolbar hotkeys) need
 * types of the scanner and hotkey parts and come with them.
 */
public class ToolbarExtensions {

	/** The histogram of a filter's values, with a low marker, a high marker or both. */
	public static jhmds.ResearchView createHistogram(boolean showLow, boolean showHigh, scanner.sidecar.vehicle.LabelFormatter formatter) {
		return new com.ib.chart.histogram.HistogramPanel(showLow, showHigh, formatter);
	}

	/** Adds the toolbar's own hotkeys to the catalogue's entries; the toolbar defines none of its own yet. */
	public static void addHotkeys(java.util.List hotkeys) {
	}
}
