package scanner.sidecar.vehicle;

/**
 * The direction of a scanner sort: ascending, descending, both (the grid shows the two scans), or
 * none. A sort's direction string reads "ASC", "DESC", "BOTH" or "NONE".
 */
public enum SortType
{
  ASC("ASC"),
  DESC("DESC"),
  BOTH("BOTH"),
  NO_SORT("NONE");

  private final String m_code;

  SortType(String code)
  {
    m_code = code;
  }

  public int order()
  {
    return ordinal();
  }

  public String getCode()
  {
    return m_code;
  }

  /**
   * Null for a blank or unknown direction; case is ignored.
   */
  public static SortType parseSortType(String direction)
  {
    if (direction == null)
      return null;
    String d = direction.trim();
    SortType[] all = values();
    for (int i = 0; i < all.length; i++)
    {
      if (all[i].m_code.equalsIgnoreCase(d) || all[i].name().equalsIgnoreCase(d))
        return all[i];
    }
    return null;
  }
}
