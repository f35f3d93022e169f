/*
 * When run, stops the table's current cell edit, logging any exception instead of throwing it,
 * including the one raised when no editor is active and getCellEditor returns null.
 */
package jclient;

import javax.swing.JTable;

import jutils.Logger;

class TableEditStopper implements Runnable {
   final JTable table;
   final QAHelper helper;

   TableEditStopper(QAHelper helper1, JTable table1) {
      this.helper = helper1;
      this.table = table1;
   }

   public void run() {
      try {
         this.table.getCellEditor().stopCellEditing();
      } catch (Exception e) {
         Logger.error(e);
      }

   }
}
