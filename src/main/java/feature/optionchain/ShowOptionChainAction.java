package feature.optionchain;

public class ShowOptionChainAction {

	/** Offered to every user: this build has no per-user option permission. */
	public static boolean isAvailable() {
		return true;
	}
}
