package trader.common.data.table;

/**
 * Where the rows of a table come from.
 */
public interface TableSource {
}
