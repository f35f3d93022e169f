package jsecdef;

/**
 * Definitions shown as a table: the values each column takes among them.
 */
public interface TableDataModel {

    Object[] getValues(ColumnIdEnum column);
}
