/*
 * Runnable that, when run, sets an ExpireTimeColumn's cellEditor to a time editor and installs a
 * second time editor that has no seconds.
 */
package jcolumn;

import veldaren.JTSDateCellEditor;

class ExpireTimeEditorSetter implements Runnable {

	ExpireTimeEditorSetter(ExpireTimeColumn column) {

		this.column = column;
	}

	public void run() {

		column.cellEditor = JTSDateCellEditor.newTimeEditorInstance();
		ExpireTimeColumn.setNoSecondsEditor(column, JTSDateCellEditor.newTimeNoSecEditorInstance());
	}

	private final ExpireTimeColumn column;

}
