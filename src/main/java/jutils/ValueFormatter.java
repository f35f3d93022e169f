package jutils;

public interface ValueFormatter {

	Object HistogramPanel = null;
	Object MonitorHelper = null;

	public static class HistogramPanel {
	}
}
