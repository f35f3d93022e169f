/*
 * Receives the outcome of one model's account check and tells the checker whether it still wants
 * more.
 */
package feature.models.checkbalance;

interface BalanceListener {

  void onResult(UnbalancedModel item);

  void onEmpty();

  void onError();

  boolean isPending();
}
