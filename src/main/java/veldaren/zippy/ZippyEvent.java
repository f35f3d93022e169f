package veldaren.zippy;

import java.util.EventObject;

/**
 * A zippy section was expanded or collapsed.
 */
public class ZippyEvent extends EventObject {

	private final boolean expanded;

	public ZippyEvent(Zippy source, boolean expanded) {
		super(source);
		this.expanded = expanded;
	}

	public boolean isExpanded() {
		return expanded;
	}
}
