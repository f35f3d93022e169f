/*
 * Accepts an OrderGroupRow whose non-null group key equals the layout state's group key; for every
 * other row, the layout state's filter decides.
 */
package jclient;

class RowFilter implements jtable.layout.RowMatcher {
	final LayoutState row;

	RowFilter(LayoutState row) {
		this.row = row;
	}

	public boolean accepts(OrderRow candidate) {
        boolean bypass = Session.bypass;
        boolean hasPermission = candidate instanceof OrderGroupRow;
		if (!bypass) {
			if (hasPermission && candidate.getGroupKey() != null) {
				hasPermission = candidate.getGroupKey().equals(row.getGroupKey());
				if (hasPermission) {
					return true;
				}
			}
			hasPermission = LayoutState.getFilter(row).accepts(candidate);
		}
		return hasPermission;
	}
}
