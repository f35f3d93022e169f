package trader.cm;

/**
 * Checks on the names of models and accounts.
 */
public class CmUtils {

	private CmUtils() {
	}

	/** A name is valid when it has text other than blanks. */
	public static boolean isValidName(String name) {
		return name != null && name.trim().length() > 0;
	}
}
