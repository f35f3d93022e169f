/*
 * Column set that adds eighteen ids as optional, then the tertiary group, two fixed ids and
 * finally one id through addLastId. The three-argument constructor is private, so package code
 * uses the tagged one.
 */
package jcolumn;

class StrippedColumnSet extends LayoutConfigPanel {

	private StrippedColumnSet(final String name, final int[] baseIds, final int[] extraIds) {

		super(name, baseIds, extraIds);
	}

	StrippedColumnSet(final String name, final int[] baseIds, final int[] extraIds, final ColumnSetTag tag) {

		this(name, baseIds, extraIds);
	}

	@Override
	public void addColumns(final Columns columns) {

		// addColumns does not clear first, so these ids are added to whatever the set already
		// holds.
		columns.addOptionalId(59);
		columns.addOptionalId(58);
		columns.addOptionalId(398);
		columns.addOptionalId(399);
		columns.addOptionalId(61);
		columns.addOptionalId(383);
		columns.addOptionalId(384);
		columns.addOptionalId(385);
		columns.addOptionalId(386);
		columns.addOptionalId(387);
		columns.addOptionalId(388);
		columns.addOptionalId(462);
		columns.addOptionalId(28);
		columns.addOptionalId(29);
		columns.addOptionalId(30);
		columns.addOptionalId(31);
		columns.addOptionalId(0);
		columns.addOptionalId(99);
		
		columns.addSet(ColumnGroups.TERTIARY);
		columns.addId(394);
		columns.addId(395);
		columns.addLastId(23);
	}
}
