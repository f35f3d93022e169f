/*
 * Column set that is not editable. It replaces any columns with three fixed ids and retitles one
 * of them with ActionRole.COLUMN_TITLE text, and reset empties it. The plain constructor is
 * private, so package code uses the tagged one.
 */
package jcolumn;

import trader.common.tag.ActionRole;

final class ReadOnlyColumnSet extends LayoutConfigPanel {

	private ReadOnlyColumnSet(final String name, final int[] baseIds, final int[] extraIds) {

		super(name, baseIds, extraIds);
	}

	ReadOnlyColumnSet(final String name, final int[] baseIds, final int[] extraIds, final ColumnSetTag tag) {

		this(name, baseIds, extraIds);
	}

	@Override
	public void addColumns(final Columns columns) {

		columns.clear();
		columns.addId(531);
		columns.addId(532);
		columns.addId(535);
		
		columns.getById(532).setTitle(ActionRole.COLUMN_TITLE.text());
	}

	@Override
	public void resetColumns(final Columns columns) {

		columns.clear();
	}

	@Override
	public boolean isEditable() {
		return false;
	}
}
