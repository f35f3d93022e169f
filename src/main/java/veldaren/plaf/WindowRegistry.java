package veldaren.plaf;

import feature.desktop.DesktopHost;
import feature.desktop.FrameOwner;

public class WindowRegistry {

	private final java.util.Set<Object> windows = java.util.Collections.synchronizedSet(new java.util.HashSet<Object>());

	public void add(DesktopHost p0) {
		windows.add(p0);
	}

	public void clear() {
		windows.clear();
	}

	public boolean contains(FrameOwner p0) {
		return windows.contains(p0);
	}

	private static final WindowRegistry INSTANCE = new WindowRegistry();

	public static WindowRegistry getInstance() {
		return INSTANCE;
	}
}
