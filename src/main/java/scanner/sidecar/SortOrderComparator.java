/*
 * Orders scanner sorts by their sort column's order value, ascending; equal order values compare
 * as 0.
 */
package scanner.sidecar;

import java.util.Comparator;

import scanner.sidecar.vehicle.ScannerSort;

class SortOrderComparator implements Comparator
{
	public int compareOrder(ScannerSort s1, ScannerSort s2)
	{
		if (s1.getSortColumn().order() < s2.getSortColumn().order())
			return -1;
		return s1.getSortColumn().order() > s2.getSortColumn().order() ? 1 : 0;
	}

  /**
   * Both arguments are cast to ScannerSort, so any other type throws ClassCastException.
   */
  public int compare(Object o1, Object o2)
  {
    return compareOrder((ScannerSort) o1, (ScannerSort) o2);
  }
}
