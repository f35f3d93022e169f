package jclient.page;

public class FeatureFlags {

	public static boolean isWintabEnabled() {
		return false;
	}

	public static boolean isWintabPreview() {
		return false;
	}
}
