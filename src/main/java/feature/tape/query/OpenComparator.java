/*
 * Orders Open events by comparing their sort keys. compare casts both arguments to Open, so any
 * other type throws ClassCastException.
 */
package feature.tape.query;

import solleza.xml.Open;

import java.util.Comparator;

class OpenComparator implements Comparator {
  final OpenIndex openIndex;

  OpenComparator(OpenIndex openIndex) {
    this.openIndex = openIndex;
  }

  public int compareOpens(Open k1, Open k2) {
    return k1.getSortKey().compareTo(k2.getSortKey());
  }

  public int compare(Object arg0, Object arg1) {
    return compareOpens((Open)arg0, (Open)arg1);
  }
}
