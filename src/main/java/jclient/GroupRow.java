package jclient;

/**
 * The row of an account group in a portfolio table.
 */
public interface GroupRow {
}
