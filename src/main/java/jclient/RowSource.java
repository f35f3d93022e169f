package jclient;

/**
 * The message line of a table's rows: shown instead of rows a contract cannot have.
 */
public class RowSource extends InfoPanel {
}
