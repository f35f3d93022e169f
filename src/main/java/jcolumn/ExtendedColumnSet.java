/*
 * Expandable column set. addColumns appends a fixed id, the primary group, the spread group only
 * when the display type has a spread, the secondary group and a last fixed id. resetColumns
 * appends the trailing group without clearing.
 */
package jcolumn;

class ExtendedColumnSet extends FlaggedColumnSet {

	ExtendedColumnSet(final String name, final boolean extra) {

		super(name, extra);
	}

	@Override
	public boolean isExpandable() {
		
		return true;
	}

	@Override
	protected int[] getColumnIndexes() {
		
		return defaultIds();
	}

	@Override
	protected int[] getExtraColumnIndexes() {

		return baseIds();
	}

	@Override
	public void addColumns(Columns columns) {

		columns.addId(56);
		columns.addSet(ColumnGroups.PRIMARY);

		if (getDisplayType().hasSpread()) {

			columns.addSet(SPREAD);
		}

		columns.addSet(ColumnGroups.SECONDARY);
		columns.addId(75);
	}

	@Override
	public void resetColumns(Columns columns) {
		
		columns.addSet(TRAILING);
	}
}
