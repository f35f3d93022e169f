package belvalio.chart;

/**
 * Chart settings that cannot be read, written or used.
 */
public class ChartSettingsException extends Exception {

	public ChartSettingsException(String message) {
		super(message);
	}

	public ChartSettingsException(String message, Throwable cause) {
		super(message, cause);
	}
}
