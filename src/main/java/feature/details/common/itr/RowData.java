package feature.details.common.itr;

/**
 * The row of an order table that a panel shows its columns for; null where the panel stands alone.
 */
public class RowData {
}
