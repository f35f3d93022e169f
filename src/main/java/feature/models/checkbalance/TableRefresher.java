/*
 * Queued by updateList to run later on the event thread. It marks the table adjusted and fires a
 * full data-changed event again.
 */
package feature.models.checkbalance;

class TableRefresher implements Runnable {
   final ModelBalancePanel panel;
   TableRefresher(ModelBalancePanel panel) {
      this.panel = panel;
   }

   @Override
   public void run() {
      panel.table.setAdjusted(true);
      panel.tableModel.fireTableDataChanged();
   }
}
