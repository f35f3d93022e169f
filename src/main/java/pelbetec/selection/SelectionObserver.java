package pelbetec.selection;

import feature.group.GroupListener;

public interface SelectionObserver {

	default void addListener(GroupListener p0) {
	}

	default void removeListener(GroupListener p0) {
	}
}
