package jalrotor.models;

import java.util.Comparator;

import jalrotor.def.AccountSpec;

/**
 * Orders model names: the core model first, the others alphabetically without regard to case.
 */
class ModelComparator implements Comparator {

  public int compare(Object a, Object b) {
    String x = (String)a;
    String y = (String)b;
    boolean xCore = AccountSpec.CORE.equals(x);
    boolean yCore = AccountSpec.CORE.equals(y);
    if (xCore || yCore) {
      return xCore == yCore ? 0 : (xCore ? -1 : 1);
    }
    int c = String.CASE_INSENSITIVE_ORDER.compare(x, y);
    return c != 0 ? c : x.compareTo(y);
  }
}
