package jtable.jtsrow;

/**
 * The table a row is shown in, handed to the row's cell methods.
 */
public interface RowContext {
}
