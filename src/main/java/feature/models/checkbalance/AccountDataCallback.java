/*
 * Receives one account's positions and verifies them against the model, moving on to the next
 * queued account only when verification says to continue. A null snapshot reports an error to the
 * listener instead.
 */
package feature.models.checkbalance;

import jalrotor.def.AccountSpec;
import jalrotor.models.ResultCallback;

import jfix.PositionSnapshot;

class AccountDataCallback implements ResultCallback {
  final AccountSpec spec;
  final AccountBalanceChecker owner;

  AccountDataCallback(AccountBalanceChecker owner, AccountSpec acc) {
    this.owner = owner;
    this.spec = acc;
  }

  public void onAccountData(PositionSnapshot data) {
    if (data != null) {
      if (AccountBalanceChecker.verifyAccountOf(owner, data, spec)) {
        AccountBalanceChecker.continueCheck(owner);
      }

    } else {
      AccountBalanceChecker.callbackOf(owner).onError();
    }

  }

  @Override
  public void execute(Object o) {
    onAccountData((PositionSnapshot) o);
  }

}
