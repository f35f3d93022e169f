/*
 * Column set whose addColumns replaces any existing columns with four fixed ids; reset is
 * inherited.
 */
package jcolumn;

class SimpleColumnSet extends LayoutConfigPanel {

	SimpleColumnSet(final String name, final int[] ids, final int[] extraIds) {

		super(name, ids, extraIds);
	}
	
	@Override
	public void addColumns(final Columns columns) {

		columns.clear();
		
		columns.addId(0);
		columns.addId(34);
		columns.addId(1);
		columns.addId(2);
	}
}
