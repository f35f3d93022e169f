/*
 * Collects the per-model outcomes of one load run; a single instance is shared by all the checks
 * that run started.
 */
package feature.models.checkbalance;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.models.ResultCallback;

class LoadResultCallback implements ResultCallback {
  final List results;
  final AtomicInteger remaining;
  final ModelLoader loader;

  LoadResultCallback(ModelLoader loader, List finalResults, AtomicInteger pendingCounter) {
    this.loader = loader;
    this.results = finalResults;
    this.remaining = pendingCounter;
  }

  public void onModelData(UnbalancedModel data) {
    // Outcomes from a run that is no longer current are dropped, so a reload or an earlier publish
    // is not overwritten by stale data.
    if (CheckBalanceModel.getLoader(loader.owner) == loader) {
      CheckBalanceModel.updateState(loader.owner,
          CheckBalanceModel.getState(loader.owner).increment());

      if (data != null) {
        results.add(data);
      }

      // The counter starts at the number of models, so the last outcome publishes the list whether
      // it is null or not; with three models, the third one publishes.
      if (remaining.decrementAndGet() == 0) {
        CheckBalanceModel.updateModels(loader.owner, results);
      }
    }

  }

  @Override
  public void execute(Object o) {
    onModelData((UnbalancedModel) o);
  }

}
