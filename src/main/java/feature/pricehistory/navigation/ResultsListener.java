/*
 * Receives result callbacks from the store and turns them into navigator events. On new results it
 * adopts changed market rules and posts TICKER_MINTICK_RULE; the callbacks then re-fire the
 * navigation rules, interval and status events, except that onResultsAvailable does nothing while
 * gateOpen is set.
 */
package feature.pricehistory.navigation;

import feature.tape.navigation.TapeNavigationEvent;

import jmarketrules.MarketRules;

import jutils.Logger;

final class ResultsListener {
   private final PriceHistoryNavigator navigator;

   private ResultsListener(PriceHistoryNavigator navigator) {
      this.navigator = navigator;
   }

   public void onResultsAvailable() {
      boolean gate = PriceHistoryNavigator.gateOpen;
      MarketRules rules = PriceHistoryNavigator.getQueryManager(this.navigator).getMarketRules();
      if (!gate) {
         // Rules are replaced only when the store has non-null rules that differ from the
         // navigator's by Logger.equal, so an unchanged set posts no TICKER_MINTICK_RULE.
         if (rules != null && !Logger.equal(PriceHistoryNavigator.getMarketRulesOf(this.navigator), rules)) {
            PriceHistoryNavigator.setMarketRulesOf(this.navigator, rules);
            this.navigator.postEvent(TapeNavigationEvent.EventType.TICKER_MINTICK_RULE);
         }

         PriceHistoryNavigator.refreshStateEvents(this.navigator);
      }
   }

   public void onGap() {
      PriceHistoryNavigator.refreshStateEvents(this.navigator);
   }

   /** A query failed: the store holds its message; the state is shown again. */
   public void onError(String message) {
      PriceHistoryNavigator.refreshStateEvents(this.navigator);
   }

   public void onResultsUpdated() {
      PriceHistoryNavigator.refreshStateEvents(this.navigator);
   }

   /**
    * The second argument is not used; PriceHistoryNavigator passes null.
    */
   ResultsListener(PriceHistoryNavigator navigator, EventDispatchTask unused) {
      this(navigator);
   }
}
