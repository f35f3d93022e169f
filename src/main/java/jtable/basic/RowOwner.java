package jtable.basic;

/**
 * A table that rows of market data are kept for while it shows them.
 */
public interface RowOwner {
}
