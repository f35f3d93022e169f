package veldaren.plaf;

import feature.desktop.DesktopHost;
import feature.desktop.FrameOwner;

public class WindowRegistry {

	public void add(DesktopHost p0) {
	}

	public void clear() {
	}

	public boolean contains(FrameOwner p0) {
		return false;
	}

	private static final WindowRegistry INSTANCE = new WindowRegistry();

	public static WindowRegistry getInstance() {
		return INSTANCE;
	}
}
