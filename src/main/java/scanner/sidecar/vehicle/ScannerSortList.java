package scanner.sidecar.vehicle;

import java.util.ArrayList;
import java.util.Iterator;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The sorts of a column or a template, in order; filled through jxmlable, one ScannerSort per
 * element.
 */
@SuppressWarnings( { "rawtypes", "serial", "unchecked" } )
public class ScannerSortList extends ArrayList implements DontObfuscate, ListOfXmlables
{
  public static final ScannerSortList EMPTY = new ScannerSortList();

  public ScannerSortList()
  {
  }

  public Class getElementClass()
  {
    return ScannerSort.class;
  }

  public String getElementPackage()
  {
    return null;
  }

  /**
   * True when a sort of the column has the direction.
   */
  public boolean contains(int colId, String direction)
  {
    for (Iterator it = iterator(); it.hasNext();)
    {
      ScannerSort sort = (ScannerSort) it.next();
      if (sort.getColId() == colId && jutils.Logger.isEqual(direction, sort.getDirection()))
        return true;
    }
    return false;
  }

  /**
   * The first sort of the column, or null.
   */
  public ScannerSort getSort(int colId)
  {
    for (Iterator it = iterator(); it.hasNext();)
    {
      ScannerSort sort = (ScannerSort) it.next();
      if (sort.getColId() == colId)
        return sort;
    }
    return null;
  }

  /**
   * The first sort of the direction, or null.
   */
  public ScannerSort getByType(SortType type)
  {
    for (Iterator it = iterator(); it.hasNext();)
    {
      ScannerSort sort = (ScannerSort) it.next();
      if (sort.getSortType() == type)
        return sort;
    }
    return null;
  }

  /**
   * The sorts of the column, in order; empty when it has none.
   */
  public ScannerSortList getSortsFor(int colId)
  {
    ScannerSortList result = new ScannerSortList();
    for (Iterator it = iterator(); it.hasNext();)
    {
      ScannerSort sort = (ScannerSort) it.next();
      if (sort.getColId() == colId)
        result.add(sort);
    }
    return result;
  }

  /**
   * The sorts whose scan code names one of the scan types.
   */
  public ScannerSortList sortsFor(scanner.ScanTypeList scanTypes)
  {
    ScannerSortList result = new ScannerSortList();
    for (Iterator it = iterator(); it.hasNext();)
    {
      ScannerSort sort = (ScannerSort) it.next();
      if (sort.getScanCode() != null && scanTypes.getScanType(sort.getScanCode()) != null)
        result.add(sort);
    }
    return result;
  }

  /**
   * True when a sort has the type.
   */
  public boolean hasType(SortType type)
  {
    return getByType(type) != null;
  }

  /**
   * True when a sort of the column has the type.
   */
  public boolean isSortedBy(int colId, SortType type)
  {
    for (Iterator it = iterator(); it.hasNext();)
    {
      ScannerSort sort = (ScannerSort) it.next();
      if (sort.getColId() == colId && sort.getSortType() == type)
        return true;
    }
    return false;
  }

  /**
   * A new list of the same sorts.
   */
  public ScannerSortList copy()
  {
    ScannerSortList list = new ScannerSortList();
    list.addAll(this);
    return list;
  }
}
