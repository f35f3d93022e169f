package belvalio;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The link group of a window: windows in the same numbered group follow each other's contract.
 * GROUP_NONE means not linked, GROUP_UNKNOWN that no group was chosen yet.
 */
public enum WindowGroup {
	GROUP_NONE,
	GROUP_UNKNOWN,
	GROUP_1,
	GROUP_2,
	GROUP_3,
	GROUP_4,
	GROUP_5,
	GROUP_6,
	GROUP_7;

	private static final Map<Object, WindowGroup> OWNERS = new WeakHashMap<Object, WindowGroup>();

	public static boolean isValid(WindowGroup group) {
		return group != null && group.isValid();
	}

	public boolean isValid() {
		return this != GROUP_NONE && this != GROUP_UNKNOWN;
	}

	public boolean isAssigned() {
		return this != GROUP_UNKNOWN;
	}

	/**
	 * Records the group an owner (a window or panel) is in.
	 */
	public static synchronized void assign(Object owner, WindowGroup group) {
		if (group == null || group == GROUP_NONE) {
			OWNERS.remove(owner);
		} else {
			OWNERS.put(owner, group);
		}
	}

	public static synchronized WindowGroup forOwner(Object owner) {
		WindowGroup group = OWNERS.get(owner);
		return group != null ? group : GROUP_NONE;
	}

	/**
	 * The group of the component or of the nearest parent that has one.
	 */
	public static synchronized WindowGroup forComponent(Component component) {
		for (Component c = component; c != null; c = c.getParent()) {
			WindowGroup group = OWNERS.get(c);
			if (group != null) {
				return group;
			}
		}
		return GROUP_NONE;
	}

	/**
	 * The first numbered group no owner is in, or GROUP_NONE when all are taken.
	 */
	public static synchronized WindowGroup findFree() {
		for (WindowGroup group : values()) {
			if (group.isValid() && !OWNERS.containsValue(group)) {
				return group;
			}
		}
		return GROUP_NONE;
	}
}
