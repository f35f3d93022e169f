package jtable.basic;

/**
 * A table model whose columns are kept in a column store, found there by their ids.
 */
public interface Settings2 {
    ColumnStore getColumnModel();
}
