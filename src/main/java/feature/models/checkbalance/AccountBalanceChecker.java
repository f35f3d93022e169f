/*
 * Checks whether one model's accounts each hold their share of the model's combined position, and
 * reports any account that deviates too far to a BalanceListener. The work runs as a chain of
 * callbacks. The constructor asks for account balances, BalancesCallback fills the balance map,
 * total and account queue, and then the global position is requested. GlobalPositionCallback
 * stores that position and starts the queue, and each AccountDataCallback verifies one account
 * before asking for the next. Each step first checks that the listener is still pending, so a
 * listener that has finished halts the chain; the static accessors give those callbacks access to
 * the private state.
 */
package feature.models.checkbalance;

import investment.analysis.Position2;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callbacks;
import jalrotor.position.AccountPosition;

import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import jfix.PositionSnapshot;

import jutils.Logger;

import portfolio.model.AccountGroup;

class AccountBalanceChecker {

  private final BalanceListener callback;
  private final String modelName;

  /**
   * Accounts still to verify, taken from the balance map's keys and drained from the front one
   * request at a time.
   */
  private final LinkedList pendingAccounts = new LinkedList();

  private Map balances;

  private AccountGroup globalPosition;

  /**
   * Sum of the valid balances; each account's weight is its balance divided by this.
   */
  private double total;

  AccountBalanceChecker(String modelName, BalanceListener callback) {
    this.callback = callback;
    this.modelName = modelName;

    subscribeModel();
  }

  private void subscribeModel() {
    CheckBalanceModel.requestsOf().requestNew(modelName, Callbacks.wrap(
        new BalancesCallback(this)));
  }

  /**
   * Runs only after the balances are stored, so verifyAccount later has both the balance map and
   * the global position.
   */
  private void requestAccounts() {
    if (callback.isPending()) {
      CheckBalanceModel.serviceOf().requestGlobalPosition(
          new AccountSpec(CheckBalanceModel.traderOf().getAccountContext().getUserId(), modelName),
          Callbacks.wrap(new GlobalPositionCallback(this)));
    }
  }

  /**
   * When the queue is empty the run ends with onEmpty.
   */
  private void checkNextAccount() {
    if (callback.isPending()) {
      if (!pendingAccounts.isEmpty()) {

        AccountSpec acc = (AccountSpec) pendingAccounts.removeFirst();

        Logger.log(" Check account " + acc);

        CheckBalanceModel.managerOf().requestPositions(
            acc,
            Callbacks.wrap(new AccountDataCallback(this, acc)));

      } else {
        callback.onEmpty();
      }
    }
  }

  private boolean verifyAccount(PositionSnapshot data, AccountSpec acc) {
    Logger.log(modelName + " verifing account balance: " + acc);

    double accountBalance = ((Double) balances.get(acc)).doubleValue();
    // Example: balances of 40 and 60 give a total of 100, so the first account's weight is 0.4.
    double weight = accountBalance / total;

    Set<Position2> items = globalPosition.getItems();
    for (Position2 item : items) {

      double quantity = 0;

      // A global item that this account does not hold counts as quantity 0.
      AccountPosition accPosition = data.getPosition(item.getKey());
      if (accPosition != null) {

        quantity = accPosition.getQuantity();
      }

      // Deviation is measured in lots: a global quantity of 1000, weight 0.4, a holding of 350 and
      // lot size 10 give (400 - 350) / 10 = 5, which is above the limit of 1.5.
      double deviation = Math.abs(CheckBalanceModel.deviationOf(item.getQuantity(), quantity, weight,
          item.getContract().getLotSize()));

      if (deviation > 1.5) {

        // Both quantities are cast to int for the report, which drops any fraction.
        callback.onResult(new UnbalancedModel(modelName, acc.getAccountId(),
            item.getContract(), total, (int) item.getQuantity(), accountBalance, (int) quantity));

        // stop once the listener no longer wants results
        if (!callback.isPending()) {
          return false;
        }
      }
    }

    return true;
  }

  static BalanceListener callbackOf(AccountBalanceChecker checker) {
    return checker.callback;
  }

  static Map setBalances(AccountBalanceChecker checker, Map balances) {
    checker.balances = balances;
    return balances;
  }

  static double addTotal(AccountBalanceChecker checker, double amount) {
    return checker.total += amount;
  }

  static LinkedList pendingOf(AccountBalanceChecker checker) {
    return checker.pendingAccounts;
  }

  static void requestAccountsOf(AccountBalanceChecker checker) {
    checker.requestAccounts();
  }

  static String modelNameOf(AccountBalanceChecker checker) {
    return checker.modelName;
  }

  static AccountGroup setGlobalPositionOf(AccountBalanceChecker checker, AccountGroup globalPosition) {
    checker.globalPosition = globalPosition;
    return globalPosition;
  }

  static void continueCheck(AccountBalanceChecker checker) {
    checker.checkNextAccount();
  }

  static boolean verifyAccountOf(AccountBalanceChecker checker, PositionSnapshot data, AccountSpec acc) {
    return checker.verifyAccount(data, acc);
  }

}
