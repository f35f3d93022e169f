package trader.common;

public class ErrorReporting {

	public static boolean isEnabled() {
		return false;
	}
}
