package jclient;

/**
 * The row that sums the models of an account.
 */
public interface ModelsTotalRow {
}
