package jcolumn;

/**
 * The expiry time column; ExpireTimeEditorSetter gives it its time editors (with and without
 * seconds).
 */
public class ExpireTimeColumn {
	Object cellEditor;
	private Object noSecondsEditor;

	static void setNoSecondsEditor(ExpireTimeColumn column, Object editor) {
		column.noSecondsEditor = editor;
	}

	public Object getCellEditor(boolean seconds) {
		return seconds ? cellEditor : noSecondsEditor;
	}
}
