package jtable.layout;

/**
 * The kinds of column a header click may concern.
 */
public enum IColumnType {
    TICKER_COLUMNS,
    ORDER_COLUMNS
}
