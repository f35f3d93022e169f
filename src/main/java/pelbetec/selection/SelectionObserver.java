package pelbetec.selection;

import feature.group.GroupListener;

public interface SelectionObserver {

	void addListener(GroupListener p0);

	void removeListener(GroupListener p0);
}
