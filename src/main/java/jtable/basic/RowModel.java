package jtable.basic;

/**
 * The rows of a table model as a list that the model's owner fills and clears itself.
 */
public interface RowModel extends RowCollection {
}
