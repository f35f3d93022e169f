/*
 * Runnable that replays a navigation direction buffered on the presenter, if there is one: it
 * fires BUFFERED_ACTION_PERFORMED first and then navigates in that direction with the flag true.
 */
package feature.tape.navigation;

import veldaren.plaf.buttons.NavigationDirection;

class PendingNavigationTask implements Runnable {
   final TapeChartController presenter;

   PendingNavigationTask(final TapeChartController presenter) {
      this.presenter = presenter;
   }

   public void run() {
      NavigationDirection directionBufferedAction = TapeChartController.getBufferedDirection(this.presenter);
      if (TapeNavigationEvent.EventType.GUARD == 0 && directionBufferedAction != null) {
         this.presenter.fireEvent(TapeNavigationEvent.EventType.BUFFERED_ACTION_PERFORMED);
         TapeChartController.performNavigation(this.presenter, TapeChartController.getBufferedDirection(this.presenter), true);
         // The buffer is cleared only after performNavigation returns, so a direction stored
         // during that call is discarded as well.
         TapeChartController.setBufferedDirection(this.presenter, (NavigationDirection)null);
      }

   }
}
