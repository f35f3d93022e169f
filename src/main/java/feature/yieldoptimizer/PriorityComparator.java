package feature.yieldoptimizer;

import feature.yieldoptimizer.tables.MaximizerSBLTable;
import feature.yieldoptimizer.tables.TickerRow;

import jclient.TickerRequest;

/** The request manager of the yield optimizer: its queue of ticker requests, and the maximizer it opens on a row. */
public class PriorityComparator
{
   private final TickerRequest requestQueue = new TickerRequest();

   public TickerRequest getRequestQueue()
   {
      return requestQueue;
   }

   /** Shows the row in the maximizer table. */
   public void openMaximizer(TickerRow in_row, MaximizerSBLTable in_table)
   {
      in_table.showRow(in_row);
   }
}
