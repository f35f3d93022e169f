/*
 * Runs on the Swing event thread after TapeClient.showStatus posts it, and returns at once when
 * the client's id no longer equals the controller's query counter. A message that
 * DebugFlags.isNotEmpty accepts is shown in red and marks the status active; any other message
 * clears the status. The controller is notified in every case that passes the check.
 */
package feature.tape.navigation;

import java.awt.Color;

import jhmds.data.StatusMessage;

/**
 * Applies a client's status message to the tape controller.
 */
class TickerStatusUpdate implements Runnable {
   final String message;
   final boolean clearAfter;
   final TapeClient client;
   
   TickerStatusUpdate(TapeClient aClient, String aMessage, boolean isSet) {
      super();
      client = aClient;
      message = aMessage;
      clearAfter = isSet;
   }
   
   public void run() {
      if (client.getMode() != TapeChartController.getQueryCounter(client.owner).get()) {
         return;
      }
      if (obtator.jutils.DebugFlags.isNotEmpty(message)) {
         TapeChartController.setStatus(client.owner, new StatusMessage(this.message, Color.red));
         TapeChartController.setStatusActive(client.owner, true);
         if (clearAfter) {
            // Locks the pending-query collection itself while removing from it. Boxing with
            // Integer.valueOf selects remove(Object), so the id is removed by value.
            synchronized (TapeChartController.getPendingQueries(client.owner)) {
               TapeChartController.getPendingQueries(client.owner).remove(Integer.valueOf(client.getMode()));
            }
         }
      }
      else {
         TapeChartController.setStatus(client.owner, (StatusMessage) null);
         TapeChartController.setStatusActive(client.owner, false);
      }
      TapeChartController.notifyChanged(client.owner);
   }
}
