package jclient;

/**
 * The row that sums every row of a portfolio table.
 */
public interface GrandTotalRow {
}
