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

	public void register(PriorityComparator comparator) {
		if (comparator != null && !comparators.contains(comparator)) {
			comparators.add(comparator);
		}
	}

	public void unregister(PriorityComparator comparator) {
		comparators.remove(comparator);
	}
}
