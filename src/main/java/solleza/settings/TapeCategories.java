package solleza.settings;

/**
 * The tapes of a contract's trades.
 */
public final class TapeCategories {
	public static final TapeCategory PRIMARY = new TapeCategory("PRIMARY");
	public static final TapeCategory SECONDARY = new TapeCategory("SECONDARY");

	private TapeCategories() {
	}
}
