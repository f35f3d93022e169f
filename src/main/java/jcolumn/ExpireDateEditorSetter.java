package jcolumn;

import veldaren.JTSDateCellEditor;

/**
 * Assigns a fresh date editor to the column's cellEditor when run.
 */
class ExpireDateEditorSetter implements Runnable {

	ExpireDateEditorSetter(ExpireDateColumn ed) {		this.ed = ed;	}

	public void run() {
		ed.cellEditor = JTSDateCellEditor.newDateEditorInstance();
	}

	private final ExpireDateColumn ed;
}
