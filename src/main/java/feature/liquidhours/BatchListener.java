/*
 * Turns a batch of resolved security definitions into one trading-hours request each, all answered
 * through the owning SmartRequest's result handler.
 */
package feature.liquidhours;

import java.util.Iterator;

import jsecdef.Contract2;
import jsecdef.SecurityDefinition;
import jsecdef.batch.BatchCallback;

class BatchListener implements BatchCallback {
  BatchListener(SmartRequest owner) {
    this.owner = owner;
  }

  /**
   * callback with the resolved security definitions
   * @param defs
   */
  public void onBatch(Contract2 defs) {
    final Iterator iterator = defs.iterator();

    while(iterator.hasNext()) {
      final SecurityDefinition definition = (SecurityDefinition)iterator.next();
      // Records the batch size as the owner's pending count; with an empty batch the loop never
      // runs, so pending keeps the value SubmitTask set.
      owner.pending  = defs.size();
      owner.currentSession().getTradingHoursService().request(definition, owner.resultHandler);
    }
  };

  final SmartRequest owner;
}
