package feature.lineup;

import belvalio.Settings;

public class ZOrderSettings {

	public static String read(Settings p0) {
		return null;
	}
}
