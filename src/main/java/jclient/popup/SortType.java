package jclient.popup;

import javax.swing.SortOrder;

/** The order a sort menu offers. */
public class SortType {
	public static final SortType ASCENDING = new SortType("ascending", SortOrder.ASCENDING);
	public static final SortType DESCENDING = new SortType("descending", SortOrder.DESCENDING);

	private final String description;
	private final SortOrder order;

	private SortType(String description, SortOrder order) {
		this.description = description;
		this.order = order;
	}

	public Object description() {
		return description;
	}

	public SortOrder order() {
		return order;
	}

	/** The order offered next for a column already sorted in this one. */
	public SortType toggle() {
		return this == ASCENDING ? DESCENDING : ASCENDING;
	}

	public String toString() {
		return description;
	}
}
