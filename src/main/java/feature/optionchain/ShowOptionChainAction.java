package feature.optionchain;

public class ShowOptionChainAction {

	public static boolean isAvailable() {
		return false;
	}
}
