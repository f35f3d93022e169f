/*
 * Serializable sort setting made of a column id, a direction string and an optional scan code.
 * getSortType parses the direction lazily and caches the result in a transient field. setSortType
 * writes both the direction code and the cache, so the two stay in step. Equality compares the id,
 * the direction and the scan code, and leaves the cache out.
 */
package scanner.sidecar.vehicle;

import jutils.Logger;

import jxmlable.DontObfuscate;

public class ScannerSort
    implements DontObfuscate
{
  private int m_colId;
  private String m_direction;
  private String m_scanCode;
  private transient SortType sortType;
  
  public int getColId()
  {
    return m_colId;
  }
  
  public String getDirection()
  {
    return m_direction;
  }
  
  public java.lang.String getScanCode()
  {
    return m_scanCode;
  }
  
  public SortType getSortType()
  {
    // A null parse result is not cached, so the parse is repeated on every later call until it
    // yields a type.
    if (sortType != null)
      return sortType;
    else
      return sortType = SortType.parseSortType(getDirection());
  }
  
  /**
   * The scan code the sort ranks by.
   */
  public String getCode()
  {
    return m_scanCode;
  }

  /**
   * Sets the direction to the sort type's and returns this sort.
   */
  public ScannerSort setSortType(SortType type)
  {
    // Setting only m_direction would leave an earlier cached sortType stale, so both are written
    // together.
    m_direction = type.getCode();
    sortType = type;
    return this;
  }

  /**
   * What orders the sorts of a column: the sort type, ascending before descending.
   */
  public SortType getSortColumn()
  {
    SortType type = getSortType();
    // Never returns null: a missing or unparsable direction gives NO_SORT.
    return type != null ? type : SortType.NO_SORT;
  }

  public ScannerSort()
  {
  }
  
  public ScannerSort(int colId, java.lang.String direction)
  {
    // A sort with no scan code.
    this(colId, direction, null);
  }
  
  public ScannerSort(int colId, java.lang.String direction, java.lang.String scanCode)
  {
    m_colId = colId;
    m_direction = direction;
    m_scanCode = scanCode;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if (obj == this)
    { 
      return true;
    }
    else
    if ((obj instanceof ScannerSort))
    {
      ScannerSort scannersort = (ScannerSort)obj;
      return getColId() == scannersort.getColId() && Logger.isEqual(getDirection(), scannersort.getDirection()) && Logger.isEqual(getScanCode(), scannersort.getScanCode());
    } else
    {
      return false;
    } 
  }
}
