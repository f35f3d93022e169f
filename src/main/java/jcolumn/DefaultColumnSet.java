/*
 * Column set whose addColumns replaces any existing columns with a fixed, ordered list of fifteen
 * ids, and whose reset leaves the set empty.
 */
package jcolumn;

class DefaultColumnSet extends LayoutConfigPanel {

	DefaultColumnSet(final String name, final int[] baseIds, final int[] extraIds) {

		super(name, baseIds, extraIds);
	}

	@Override
	public void addColumns(final Columns columns) {

		// Clearing first means the result does not depend on what the set held before.
		columns.clear();

		columns.addId(58);
		columns.addId(398);
		columns.addId(399);
		columns.addId(23);
		columns.addId(61);
		columns.addId(59);
		columns.addId(382);
		columns.addId(79);
		columns.addId(383);
		columns.addId(384);
		columns.addId(385);
		columns.addId(386);
		columns.addId(387);
		columns.addId(388);
		columns.addId(462);
	}

	@Override
	public void resetColumns(final Columns columns) {

		columns.clear();
	}
}
