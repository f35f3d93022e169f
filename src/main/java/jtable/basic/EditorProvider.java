package jtable.basic;

import javax.swing.table.TableCellEditor;

/**
 * A column that gives the editor of its cells itself.
 */
public interface EditorProvider<M, R> {

    TableCellEditor getEditor(M model, R row);
}
