/*
 * Balance listener that counts as pending only while its own check is unfinished and its loader is
 * still the model's current one, so checks from a replaced run stop early.
 */
package feature.models.checkbalance;

import jalrotor.models.ResultCallback;

class StateAwareCallback extends BalanceCallback {
  final BooleanCallback handler;

  StateAwareCallback(BooleanCallback handler, ResultCallback originalCallback) {
    super(handler.loader.owner, originalCallback);
    this.handler = handler;
  }

  @Override
  public boolean isPending() {
    if (super.isPending()) {
      return CheckBalanceModel.getLoader(handler.loader.owner) == handler.loader;
    } else {
      return false;
    }
  }
}
