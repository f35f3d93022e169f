/*
 * Runs one load. reset marks the model LOADING, clears its list and asks the model directory for
 * names, with this object as the listener. onModelNames then starts one balance check per name and
 * publishes a progress state whose total is the name count. All the checks share one
 * LoadResultCallback and counter. Each name reaches checkModel through apply on the wrapped
 * dispatch function.
 */
package feature.models.checkbalance;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.models.ModelNamesListener;
import jalrotor.models.ResultCallback;

import jutils.AsyncFunction;
import jutils.DispatchQueue;

class ModelLoader implements ModelNamesListener, AsyncFunction {
  final CheckBalanceModel owner;

  ModelLoader(CheckBalanceModel owner) {
    this.owner = owner;
  }

  @Override
  public void onModelNames(String accountId, Set list) {
    if (list != null) {
      if (!list.isEmpty()) {

        // The counter and result list are shared by every check, so whichever finishes last
        // publishes the list.
        final AtomicInteger counter = new AtomicInteger(list.size());

        final ArrayList results = new ArrayList();

        LoadResultCallback innerCallback = new LoadResultCallback(
            ModelLoader.this, results, counter);

        CheckBalanceModel.updateState(owner, new LoadState("Loading Model Data....", counter.get()));

        AsyncFunction wrapped = DispatchQueue.wrap(this);

        for (String model : (Set<String>) list) {
          wrapped.apply(model, innerCallback);
        }

      } else {
        // An empty set publishes an empty list at once, while a null set marks the load FAILED.
        CheckBalanceModel.updateModels(owner, Collections.EMPTY_LIST);
      }

    } else {
      CheckBalanceModel.updateState(owner, LoadState.FAILED);
    }
  }

  public void checkModel(String modelName, ResultCallback callback) {
    new BalanceCheckRequest(owner, modelName, new BooleanCallback(this, modelName,
        callback));
  }

  void reset() {
    CheckBalanceModel.updateState(owner, LoadState.LOADING);

    CheckBalanceModel.setModels(owner, null);
    CheckBalanceModel.traderOf().getAccountContext().getModelDirectory().requestModelNames(this);

  }

  @Override
  public void apply(Object o, ResultCallback callback) {
    checkModel((String) o, callback);
  }

}
