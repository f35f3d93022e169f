/*
 * Handles the balance map for a model's accounts. It stores the map, adds the valid balances to
 * the checker's total and queues those accounts, then requests the global position unless fewer
 * than two accounts qualify.
 */
package feature.models.checkbalance;

import java.util.Iterator;
import java.util.Map;

import jalrotor.models.ResultCallback;

import jutils.Logger;

class BalancesCallback implements ResultCallback {
  final AccountBalanceChecker owner;

  BalancesCallback(AccountBalanceChecker owner) {
    this.owner = owner;
  }

  public void onBalances(Map allocations) {
    // Once the listener is no longer pending, late data is ignored; a null map is reported as an
    // error.
    if (AccountBalanceChecker.callbackOf(owner).isPending()) {
      if (allocations != null) {
        AccountBalanceChecker.setBalances(owner, allocations);
      } else {
        AccountBalanceChecker.callbackOf(owner).onError();
        return;
      }
    } else {
      return;
    }

    for (Iterator it = allocations.entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();

      // Balances rejected by Logger.isValid are left out of both the total and the queue, so those
      // accounts are never verified.
      if (Logger.isValid(((Double) entry.getValue()).doubleValue())) {
        AccountBalanceChecker.addTotal(owner, ((Double) entry.getValue()).doubleValue());

        AccountBalanceChecker.pendingOf(owner).add(entry.getKey());
      }
    }

    // With one account or none there is nothing to compare, so the check ends with onEmpty.
    if (AccountBalanceChecker.pendingOf(owner).size() < 2) {
      AccountBalanceChecker.callbackOf(owner).onEmpty();
      return;
    }

    AccountBalanceChecker.requestAccountsOf(owner);
    Logger.log(AccountBalanceChecker.modelNameOf(owner) + " has accounts: "
        + AccountBalanceChecker.pendingOf(owner));
  }

  @Override
  public void execute(Object o) {
    onBalances((Map) o);
  }

}
