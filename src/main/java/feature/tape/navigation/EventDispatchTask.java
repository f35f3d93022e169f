/*
 * Runnable that hands its stored event type to the presenter's dispatchEvent when run, so delivery
 * of the event can be scheduled as a task.
 */
package feature.tape.navigation;

class EventDispatchTask implements Runnable {
   final TapeNavigationEvent.EventType eventType;
   final TapeChartController presenter;

   EventDispatchTask(final TapeChartController presenter, final TapeNavigationEvent.EventType eventType) {
      this.presenter = presenter;
      this.eventType = eventType;
   }

   public void run() {
      TapeChartController.dispatchEvent(this.presenter, this.eventType);
   }
}
