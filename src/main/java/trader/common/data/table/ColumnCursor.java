package trader.common.data.table;

/** The iterator for traversing over a list of columns */
public interface ColumnCursor
{
  public boolean hasNext();
  /**
   * Returns the next binding; call this only after hasNext has returned true.
   */
  public ColumnBinding next();
}
