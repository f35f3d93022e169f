/*
 * Orders StatsSummary entries by ascending time with Long.compare, which avoids overflow from
 * subtraction. Arguments of any other type throw ClassCastException.
 */
package feature.tape.query;

import java.util.Comparator;

class TickTimeComparator implements Comparator {
  public int compareTimes(StatsSummary o1, StatsSummary o2) {
    return Long.compare(o1.getTime(), o2.getTime());
  }

  public int compare(Object arg0, Object arg1) {
    return compareTimes((StatsSummary)arg0, (StatsSummary)arg1);
  }
}
