package jcolumn;

/**
 * The expiry date column; ExpireDateEditorSetter gives it its date editor.
 */
public class ExpireDateColumn {
	Object cellEditor;

	public Object getCellEditor() {
		return cellEditor;
	}
}
