package trader.common;

/**
 * Whether the user may save an error report: on unless the property trader.errorreporting is false.
 */
public class ErrorReporting {

	public static final String PROPERTY = "trader.errorreporting";

	public static boolean isEnabled() {
		return !"false".equalsIgnoreCase(System.getProperty(PROPERTY));
	}
}
