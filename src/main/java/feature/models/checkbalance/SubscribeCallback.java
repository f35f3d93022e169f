/*
 * Passes a model's allocation summary on to its BalanceCheckRequest. A null summary marks the
 * whole model's load state FAILED and produces no boolean answer.
 */
package feature.models.checkbalance;

import java.util.Map;

import jalrotor.models.ResultCallback;

class SubscribeCallback implements ResultCallback {
  final BalanceCheckRequest request;

  SubscribeCallback(BalanceCheckRequest request) {
    this.request = request;
  }

  public void onBalances(Map summary) {

    if (summary != null) {
      BalanceCheckRequest.forwardBalances(request, summary);
    } else {
      CheckBalanceModel.updateState(request.owner, LoadState.FAILED);
    }

  }

  @Override
  public void execute(Object o) {
    onBalances((Map) o);
  }

}
