package jtable.row;

/**
 * The table that rows are laid out in.
 */
public interface RowHost {
}
