/*
 * Gives a row's size as the value, or 0 for any row that is not a SizedRow.
 */
package jclient;

import talrenex.SizedRow;

import jtable.layout.ValueProvider;

class OrderSizeProvider implements ValueProvider {
   public double valueOf(OrderRow row) {
      if (!ClientApplication.altFlow) {
         if (!(row instanceof SizedRow)) {
            return 0.0D;
         }
      }

      return ((SizedRow)row).getSize();
   }
}
