/*
 * Keeps a column pair's value in step with an order: on each change, an OrderValueColumn supplies
 * the value for that order; other columns are left unchanged.
 */
package jclient;

import jcolumn.Column;
import jcolumn.OrderValueColumn;

public class OrderColumnBinding extends ColumnPair implements OrderChangeListener {
   public OrderColumnBinding(Column component, Column column) {
      super(component, column);
   }

   public void onOrderChanged(Order order) {
      Column column = this.getColumn();
      if (column instanceof OrderValueColumn) {
         this.setValue(((OrderValueColumn)column).valueFor(order));
      }
   }
}
