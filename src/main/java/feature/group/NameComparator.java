package feature.group;

public class NameComparator {

	public void clear() {
	}

	public void onWindowGroupEvent() {
	}

	public void register(PriorityComparator p0) {
	}

	public void unregister(PriorityComparator p0) {
	}
}
