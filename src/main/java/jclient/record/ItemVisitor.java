/*
 * Visitor that calls refresh on each MarketDataRow it visits.
 */
package jclient.record;

import jclient.MarketDataRow;
import jutils.Visitor;

class ItemVisitor implements Visitor {
  final AccessLevelNotifier owner;

  ItemVisitor(AccessLevelNotifier notifier) {
    this.owner = notifier;
  }

  public void visit(MarketDataRow row) {
    row.refresh();
  }

  public void visit(Object obj) {
    // Any object that is not a row fails the cast.
    visit((MarketDataRow) obj);
  }
}
