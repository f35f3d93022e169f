package trader.common.data.table;

/**
 * A sort entry: the index of the sorted column and whether it is sorted ascending.
 */
public final class SortSpec 
{
  private final int index;
  private final boolean ascending;

  private int getIndex() {
    return index;
  }

  private boolean getAscending() {
    return ascending;
  }

  /**
   * Both fields are final, so a SortSpec never changes once it is built.
   */
  private SortSpec(int index, boolean ascending) {
    this.index = index;
    this.ascending = ascending;
  }
}
