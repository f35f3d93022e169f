/*
 * Visitor that writes a quote price and size into the row matching its QuoteUpdater's
 * subscription, then sets the shared AtomicBoolean.
 */
package jclient.record;

import java.util.concurrent.atomic.AtomicBoolean;

import jclient.MarketDataRow;
import jutils.Visitor;

class QuantityVisitor implements Visitor {
  final double value;
  final int count;
  final AtomicBoolean flag;
  final QuoteUpdater owner;

  QuantityVisitor(QuoteUpdater task, double d, int i, AtomicBoolean atomicBoolean) {
    this.owner = task;
    this.value = d;
    this.count = i;
    this.flag = atomicBoolean;
  }

  public void visit(MarketDataRow row) {
    // A row that doesn't match leaves the flag alone; with skipChecks on, no row is tested or
    // written and only the flag is set.
    if (!FeatureFlags.skipChecks) {
      if (!FeatureFlags.matches(DataSubscription.rowOf(this.owner.subscription), row)) {
        return;
      }
      row.setQuotePrice(this.value);
      row.setQuoteSize(this.count);
    }
    this.flag.set(true);
  }

  @Override
  public void visit(Object obj) {
    visit((MarketDataRow) obj);
  }
}
