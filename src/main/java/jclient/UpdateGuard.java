package jclient;

import java.util.IdentityHashMap;
import java.util.Map;

public class UpdateGuard {
	// how deep each component's guard is held
	private static final Map<GuardedComponent, Integer> depth = new IdentityHashMap<GuardedComponent, Integer>();

	public static synchronized void enter(GuardedComponent a0) {
		Integer d = depth.get(a0);
		depth.put(a0, d == null ? 1 : d + 1);
	}

	public static synchronized void exit(GuardedComponent a0) {
		Integer d = depth.get(a0);
		if (d == null || d <= 1)
			depth.remove(a0);
		else
			depth.put(a0, d - 1);
	}
}
