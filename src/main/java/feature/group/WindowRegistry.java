package feature.group;

import java.util.ArrayList;
import java.util.List;

import belvalio.WindowGroup;

/**
 * The open windows that have a group link.
 */
public class WindowRegistry {

	private static final WindowRegistry INSTANCE = new WindowRegistry();

	private final List windows = new ArrayList();

	public static WindowRegistry getInstance() {
		return INSTANCE;
	}

	public synchronized void register(GroupWindow window) {
		if (!windows.contains(window))
			windows.add(window);
	}

	public synchronized void unregister(GroupWindow window) {
		windows.remove(window);
	}

	/** The registered windows of a group, in the order they were opened. */
	public synchronized List getWindows(WindowGroup group) {
		List result = new ArrayList();
		for (int i = 0; i < windows.size(); i++) {
			GroupWindow w = (GroupWindow) windows.get(i);
			if (w.getWindowGroup() == group)
				result.add(w);
		}
		return result;
	}
}
