/*
 * Receives the model list and hands it to ModelBalancePanel.updateList; execute casts its argument
 * to List, so any other type throws ClassCastException.
 */
package feature.models.checkbalance;

import java.util.List;

import jalrotor.models.ModelCallback;

class ListHandler implements ModelCallback {
   final ModelBalancePanel panel;
   ListHandler(ModelBalancePanel panel) {
      this.panel = panel;
   }

   public void updateList(List list) {
      panel.updateList(list);
   }

   public void execute(Object o) {
      updateList((List)o);
   }
}
