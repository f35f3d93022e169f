/*
 * Visitor that passes one fixed access-level action to each MarketDataRow it visits.
 */
package jclient.record;

import jclient.MarketDataRow;
import jutils.Visitor;

class ActionVisitor implements Visitor {
  final IAccessLevelListener$Action action;
  final AccessLevelNotifier owner;

  ActionVisitor(AccessLevelNotifier notifier, IAccessLevelListener$Action iAccessLevelListener$Action) {
    this.owner = notifier;
    this.action = iAccessLevelListener$Action;
  }

  public void visit(MarketDataRow row) {
    row.onAccessLevel(this.action);
  }

  @Override
  public void visit(Object obj) {
    // Any object that is not a MarketDataRow fails this cast with a ClassCastException.
    visit((MarketDataRow) obj);
  }
}
