package jtable.basic;

/**
 * The columns a table model is built on (a column list).
 */
public interface TableStorage extends Iterable<IColumn> {
    int size();
}
