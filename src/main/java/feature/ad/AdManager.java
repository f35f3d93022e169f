package feature.ad;

public class AdManager {

	public static void showPending() {
	}
}
