/*
 * Visitor that writes one price into the row that matches its QuoteUpdater's subscription, then
 * sets the shared AtomicBoolean to record that the row was found.
 */
package jclient.record;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.MarketDataRow;
import jutils.Visitor;

class FlagVisitor implements Visitor {
  final double value;
  final AtomicBoolean flag;
  final QuoteUpdater owner;

  FlagVisitor(QuoteUpdater task, double d, AtomicBoolean atomicBoolean) {
    this.owner = task;
    this.value = d;
    this.flag = atomicBoolean;
  }

  public void visit(MarketDataRow row) {
    // Rows that don't match return without touching the flag; with skipChecks on, no row is tested
    // or written and only the flag is set.
    if (!FeatureFlags.skipChecks) {
      if (!FeatureFlags.matches(DataSubscription.rowOf(this.owner.subscription), row)) {
        return;
      }
      row.setPrice(this.value);
    }
    this.flag.set(true);
  }

  @Override
  public void visit(Object obj) {
    visit((MarketDataRow) obj);
  }
}
