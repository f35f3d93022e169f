package jutils;

public interface ValueFormatter {

	public static class HistogramPanel {
	}
}
