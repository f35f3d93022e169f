/*
 * Sends a SmartRequest's prepared requests: definitions for its conid/exchange pairs, then trading
 * hours for each direct entry.
 */
package feature.liquidhours;

class SubmitTask implements Runnable {
  final SmartRequest owner;

  SubmitTask(SmartRequest owner) {
    this.owner = owner;
  }

  public void run() {
    if(! owner.pairs.isEmpty()) {
      // stays negative until the definitions arrive
      owner.pending = -1;
      // pending is set before this call, so an early callback's real count is not overwritten
      // afterwards.
      owner.currentSession().getSecDefService().requestDefinitions(owner.pairs, owner.batchListener);

    }

      for ( Object o : owner.entries ) {
        owner.currentSession().getTradingHoursService().request((ResearchView) o, owner.resultHandler);

      }

  }
}
