package ixnorel;

import feature.xmlalgo.AlgoExchangesListener;

import jclient.ErrorCodes;

import norrivio.algo.AlgoExchanges;

/**
 * The algo exchanges of a cached contract, back to its order's router.
 */
class AlgoExchangesCallback implements AlgoExchangesListener {
   private final OrderRouter router;
   private final ErrorCodes contract;

   AlgoExchangesCallback(OrderRouter router, ErrorCodes contract) {
      this.router = router;
      this.contract = contract;
   }

   public void onExchanges(AlgoExchanges exchanges) {
      OrderRouter.routeWith(router, contract, exchanges);
   }
}
