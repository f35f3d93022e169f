package feature.yieldoptimizer.tables;

import jclient.RowEvent;
import jclient.TickerRequest;

import jsecdef.Contract2;
import jsecdef.SelectionListener;

/** Hands contracts chosen for a row to the ticker table. */
public class TickerSelectionListener implements SelectionListener
{
   private final TickerRequestTable table;

   public TickerSelectionListener(TickerRequestTable in_table)
   {
      table = in_table;
   }

   public void onSelection(RowEvent in_event, Contract2 in_contracts, TickerRequest in_request)
   {
      table.selectTicker(in_event, in_contracts, in_request);
   }
}
