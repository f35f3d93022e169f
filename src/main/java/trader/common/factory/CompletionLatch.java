package trader.common.factory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks the managed windows of the application factory, in the order they were added; windows
 * that were not made (null) are skipped. The list is copied first, so a window may be added or
 * removed while the walk runs.
 */
public class CompletionLatch implements Iterator {

	private final List windows = new ArrayList();
	private int index;

	public CompletionLatch() {
	}

	public CompletionLatch(ApplicationFactory p0, Object p1) {
		if (p0 != null) {
			for (Object w : ApplicationFactory.windowsOf(p0)) {
				if (w != null && w != p1) {
					windows.add(w);
				}
			}
		}
	}

	public boolean hasNext() {
		return index < windows.size();
	}

	public Object next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return windows.get(index++);
	}
}
