package jclient.page;

public class FeatureFlags {

	public static Object isWintabEnabled() {
		return null;
	}

	public static boolean isWintabPreview() {
		return false;
	}
}
