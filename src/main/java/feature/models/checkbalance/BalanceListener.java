package feature.models.checkbalance;

interface BalanceListener {

  void onResult(ModelBalanceResult item);

  void onEmpty();

  void onError();

  /**
   * Checkers poll this to stop issuing further requests.
   */
  boolean isPending();
}
