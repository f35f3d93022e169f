package ixnorel;

import feature.xmlalgo.AlgoExchangesListener;

import jclient.ErrorCodes;

import norrivio.algo.AlgoExchanges;

/**
 * The algo exchanges of a contract whose details just came, back to its order's router.
 */
class StatsSummary implements AlgoExchangesListener {
   private final OrderRouter router;
   private final ErrorCodes contract;

   StatsSummary(OrderRouter router, ErrorCodes contract) {
      this.router = router;
      this.contract = contract;
   }

   public void onExchanges(AlgoExchanges exchanges) {
      OrderRouter.routeWith(router, contract, exchanges);
   }
}
