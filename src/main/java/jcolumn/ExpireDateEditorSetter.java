/*
 * Runnable that, when run, stores a new date cell editor in the ExpireDateColumn's cellEditor
 * field.
 */
package jcolumn;

import veldaren.JTSDateCellEditor;

class ExpireDateEditorSetter implements Runnable {

	ExpireDateEditorSetter(ExpireDateColumn column) {		this.column = column;	}

	public void run() {
		column.cellEditor = JTSDateCellEditor.newDateEditorInstance();
	}

	private final ExpireDateColumn column;
}
