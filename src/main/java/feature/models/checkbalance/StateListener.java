/*
 * State callback for the panel. LOADING shows the waiting card, FAILED shows the aborted card, and
 * other states leave the card alone. The check panel is editable only in EMPTY or FAILED, and
 * every state is passed to the progress panel.
 */
package feature.models.checkbalance;

import jalrotor.models.ModelCallback;

class StateListener implements ModelCallback {
   final ModelBalancePanel panel;
   StateListener(ModelBalancePanel panel) {
      this.panel = panel;
   }

   public void onStateChanged(LoadState state) {
      if (!feature.models.checkbalance.CheckBalanceModel.skipChecks && state == LoadState.LOADING) {
         panel.showCard("WAITING");
      }
      else if (state == (feature.models.checkbalance.CheckBalanceModel.skipChecks ? LoadState.LOADING : LoadState.FAILED)) {
         panel.showCard("ABORTED");
      }
      panel.checkPanel.setEditEnabled(state == LoadState.EMPTY
            || !feature.models.checkbalance.CheckBalanceModel.skipChecks && state == LoadState.FAILED);
      panel.progressPanel.updateProgress(state);
   }

   public void execute(Object o) {
      onStateChanged((LoadState)o);
   }
}
