package feature.desktop;

import belvalio.InternalFrameConfiguration;

public class DesktopHost2 {

	public InternalFrameConfiguration getConfiguration(FrameOwner p0) {
		return null;
	}

	public static Object hostOf(DesktopHost2 p0) {
		return null;
	}
}
