package feature.tape.query;

import solleza.xml.Open;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The session opens of a tape, kept in the order of their trading days; an open already held is
 * not added again.
 */
class OpenIndex {
  private final Comparator order = new OpenComparator(this);
  private final List opens = new ArrayList();

  synchronized void add(Open open) {
    int p = Collections.binarySearch(opens, open, order);
    if (p < 0) {
      opens.add(-p - 1, open);
    }
  }

  synchronized List getOpens() {
    return new ArrayList(opens);
  }
}
