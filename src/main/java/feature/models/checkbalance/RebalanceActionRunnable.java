/*
 * Replays the clicked mouse event's source, id and parameter string as an ActionEvent to the
 * REBALANCE page action. It then schedules a ShowWindowRunnable through DelayedRunner with a delay
 * of 1000.
 */
package feature.models.checkbalance;

import java.awt.event.ActionEvent;

import jclient.page.PageActions;

import obtator.jutils.thread.DelayedRunner;

class RebalanceActionRunnable implements Runnable {
   final AccountListener listener;
   RebalanceActionRunnable(AccountListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      PageActions.REBALANCE.actionPerformed(new ActionEvent(listener.event.getSource(), listener.event.getID(), listener.event.paramString()));

      DelayedRunner.schedule(1000, new feature.models.checkbalance.ShowWindowRunnable(this));
   }
}
