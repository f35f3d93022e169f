/*
 * Requests one model's allocation summary and reduces it to a single boolean, which is true when
 * any checked entry is outside the configured threshold. SubscribeCallback feeds the summary back
 * through forwardBalances, and the answer goes to the callback given at construction.
 */
package feature.models.checkbalance;

import java.util.Map;
import java.util.Set;

import feature.indicator.quotedetail.AllocationEntry;

import jalrotor.models.Callbacks;
import jalrotor.models.ResultCallback;

import jutils.Logger;

class BalanceCheckRequest {
  final CheckBalanceModel owner;
  private final ResultCallback callback;
  private final String accountName;

  public BalanceCheckRequest(CheckBalanceModel owner, String accountName, ResultCallback modelSummaryCallback) {
    this.owner = owner;
    this.callback = modelSummaryCallback;
    this.accountName = accountName;

    subscribe();
  }

  private void subscribe() {
    CheckBalanceModel.requestsOf().requestModify(accountName,
        Callbacks.wrap(new SubscribeCallback(this)));
  }

  /**
   * Stops at the first unbalanced entry, since one is enough for a true answer. An empty summary,
   * or one with no digit-keyed entries, yields false.
   */
  private void processBalances(Map summary) {
    boolean unbalanced = false;
    for (Map.Entry entry : (Set<Map.Entry>) summary.entrySet()) {
      char id = ((String) entry.getKey()).charAt(0);
      // only entries whose key starts with a digit are checked
      if (id >= '0' && id <= '9') {
        if (CheckBalanceModel.isUnbalancedEntry((AllocationEntry) entry.getValue())) {
          unbalanced = true;
          Logger.log(String.format("%s has unbalance of %s => %s ", accountName,
              entry.getKey(), entry.getValue()));
          break;
        }
      }
    }

    // The boolean is autoboxed, so the callback receives a Boolean object.
    callback.execute(unbalanced);

  }

  static void forwardBalances(BalanceCheckRequest request, Map summary) {
    request.processBalances(summary);
  }

}
