package jtable.basic;

/**
 * The columns a table is defined with.
 */
public class TableDefinition extends ColumnList {
}
