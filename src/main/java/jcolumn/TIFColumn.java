package jcolumn;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * The time in force column of order rows. Its editors are the time in force editors
 * TifEditorInitializer adds, in order; the VWAP time editor is kept apart.
 */
public class TIFColumn extends Column {
	private final List<TableCellEditor> editors = new ArrayList<TableCellEditor>();
	private Object vwapEditor;
	private JTable table;

	public TIFColumn(int id) {
		super(id, ColumnNode.CHOICE);
	}

	static void addEditor(TIFColumn column, TableCellEditor editor) {
		column.editors.add(editor);
	}

	static JTable getTable(TIFColumn column) {
		return column.table;
	}

	static void setVwapEditor(TIFColumn column, Object editor) {
		column.vwapEditor = editor;
	}
}
