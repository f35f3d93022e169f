package ixnorel;

import trader.common.tag.ColumnTag;

/**
 * An algo that cannot be applied to an order; the error tells why.
 */
public class DeadlockMonitor extends Exception {
   private final ColumnTag error;

   public DeadlockMonitor(ColumnTag error) {
      super(error.getText());
      this.error = error;
   }

   public ColumnTag getError() {
      return error;
   }
}
