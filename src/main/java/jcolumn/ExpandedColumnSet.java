/*
 * Expandable column set that adds two fixed ids and builds its index lists by merging id arrays
 * from FlaggedColumnSet.
 */
package jcolumn;

class ExpandedColumnSet extends FlaggedColumnSet {

	ExpandedColumnSet(final String name, final boolean extra) {

		super(name, extra);
	}

	@Override
	public boolean isExpandable() {

		return true;
	}

	@Override
	public void addColumns(Columns columns) {

		columns.addId(56);
		columns.addId(75);

	}

	@Override
	protected int[] getColumnIndexes() {

		return merge(defaultIds(), expandedIds());
	}

	@Override
	protected int[] getExtraColumnIndexes() {

		// When the display type's settings are enabled, the baseIds field is merged with
		// baseIds(); otherwise fallbackIds() is merged.
		final int[] ids = getDisplayType().getSettings().isEnabled() ? baseIds : fallbackIds();

		return merge(baseIds(), ids);
	}
}
