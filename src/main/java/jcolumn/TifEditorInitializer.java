/*
 * Runnable that, when run, registers six cell editors on a TIFColumn through addEditor, in this
 * order, and then sets the column's VWAP time editor.
 */
package jcolumn;

import jtable.basic.MiscCellEditor;

import veldaren.JTSDateCellEditor;
import veldaren.TifChooser;
import veldaren.TifEditor;
import veldaren.TifExtrasEditor;
import veldaren.TifOptionsEditor;
import veldaren.TifSettingsEditor;

class TifEditorInitializer implements Runnable {

	TifEditorInitializer(TIFColumn column) {

		this.column = column;
	}

	@Override
	public void run() {

		TIFColumn.addEditor(column, new TifChooser(true));
		// Unlike the others, this editor is built from the table that TIFColumn.getTable returns
		// for the column.
		TIFColumn.addEditor(column, new MiscCellEditor(TIFColumn.getTable(column), false));
		TIFColumn.addEditor(column, new TifEditor());
		TIFColumn.addEditor(column, new TifOptionsEditor());
		TIFColumn.addEditor(column, new TifSettingsEditor());
		TIFColumn.addEditor(column, new TifExtrasEditor());
		TIFColumn.setVwapEditor(column, JTSDateCellEditor.newVWAPTimeEditor());
	}

	private final TIFColumn column;

}
