/*
 * Adapts a plain ResultCallback to BalanceListener by passing on an unbalanced item, or null when
 * none was found. Any of the three outcomes marks the check finished. An error is not passed to
 * the delegate; it sets the model's state to FAILED.
 */
package feature.models.checkbalance;

import jalrotor.models.ResultCallback;

class BalanceCallback implements BalanceListener {
  final CheckBalanceModel owner;

  private final ResultCallback delegate;

  private boolean pending = true;

  public boolean isPending() {
    return pending;
  }

  BalanceCallback(CheckBalanceModel owner, ResultCallback originalCallback) {
    this.owner = owner;
    delegate = originalCallback;
  }

  @Override
  public void onResult(UnbalancedModel modelBalanceResultItem) {
    delegate.execute(modelBalanceResultItem);
    pending = false;
  }

  @Override
  public void onEmpty() {
    delegate.execute(null);
    pending = false;
  }

  @Override
  public void onError() {
    CheckBalanceModel.updateState(owner, LoadState.FAILED);
    pending = false;
  }
}
