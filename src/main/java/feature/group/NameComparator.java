package feature.group;

import belvalio.AbstractContent;
import java.awt.Dimension;

public class NameComparator {

	public void clear() {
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
	}

	public void unregister(PriorityComparator p0) {
	}
}
