/*
 * Receives the model's combined position, stores it on the checker and starts the per-account
 * checks. A null result reports an error and ends the run. The request is made only after the
 * balances are stored, so verification has both pieces of data.
 */
package feature.models.checkbalance;

import jalrotor.models.ResultCallback;

import jutils.Logger;

import portfolio.model.AccountGroup;

class GlobalPositionCallback implements ResultCallback {
  final AccountBalanceChecker owner;

  GlobalPositionCallback(AccountBalanceChecker owner) {
    this.owner = owner;
  }

  public void onGlobalPosition(AccountGroup result) {
    if (result != null) {
      Logger.log(String.format(
          "Get GlobalPosition for %s %s %s", result.getSpec(),
          result.getItems().size(), result.getName()));

      AccountBalanceChecker.setGlobalPositionOf(owner, result);
    } else {
      AccountBalanceChecker.callbackOf(owner).onError();
      return;
    }

    AccountBalanceChecker.continueCheck(owner);
  }

  @Override
  public void execute(Object o) {
    onGlobalPosition((AccountGroup) o);
  }

}
