package belvalio;

import trader.tab.FxContentCallback;

public class FxContent {

	public static void load(Object p0, FxContentCallback p1) {
	}
}
