/*
 * Defers a navigation event: posted through Logger.invokeLater, the task later has the navigator
 * hand the event type to its registered listeners.
 */
package feature.pricehistory.navigation;

import feature.tape.navigation.TapeNavigationEvent;

class EventDispatchTask implements Runnable {
   final TapeNavigationEvent.EventType eventType;
   final PriceHistoryNavigator navigator;

   EventDispatchTask(PriceHistoryNavigator navigator, TapeNavigationEvent.EventType eventType) {
      this.navigator = navigator;
      this.eventType = eventType;
   }

   public void run() {
      PriceHistoryNavigator.dispatch(this.navigator, this.eventType);
   }
}
