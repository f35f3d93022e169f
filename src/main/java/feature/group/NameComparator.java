package feature.group;

import belvalio.AbstractContent;
import java.awt.Dimension;

public class NameComparator {

	private final java.util.List<PriorityComparator> comparators = new java.util.concurrent.CopyOnWriteArrayList<PriorityComparator>();

	public void clear() {
		comparators.clear();
	}

	public AbstractContent getContent() {
		return null;
	}

	public Dimension getWindowSize() {
		return null;
	}

	public void onDeactivated() {
	}

	public void onWindowGroupEvent() {
	}

	public void register(PriorityComparator p0) {
		if (p0 != null && !comparators.contains(p0)) {
			comparators.add(p0);
		}
	}

	public void unregister(PriorityComparator p0) {
		comparators.remove(p0);
	}
}
