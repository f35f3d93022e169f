package feature.yieldoptimizer.tables;

import jclient.ErrorCodes;
import jclient.GridRow;
import jclient.OrderRow;
import jclient.Quote;

import jclient.record.RecordBook;

/** A row of the ticker request grid: its contract, the request that fills it, and its quote and book. */
public class TickerRow extends OrderRow implements GridRow
{
   private int requestId = -1;
   private ErrorCodes contract;
   private Quote quote;
   private RecordBook book;
   private boolean listed;
   private boolean shown;
   private boolean pinned;
   private boolean inactive;

   public TickerRow(TickerRequestTable in_table)
   {
      setPanel(in_table);
   }

   public int getRequestId()
   {
      return requestId;
   }

   public void setRequestId(int in_requestId)
   {
      requestId = in_requestId;
   }

   @Override
   public ErrorCodes getContract()
   {
      return contract;
   }

   public void setContract(ErrorCodes in_contract)
   {
      contract = in_contract;
   }

   public Quote getQuote()
   {
      return quote;
   }

   public void apply(Quote in_quote)
   {
      quote = in_quote;
   }

   public RecordBook getBook()
   {
      return book;
   }

   public void apply(RecordBook in_book)
   {
      book = in_book;
   }

   public boolean isListed()
   {
      return listed;
   }

   public void setListed(boolean in_listed)
   {
      listed = in_listed;
   }

   public boolean isShown()
   {
      return shown;
   }

   public void setShown(boolean in_shown)
   {
      shown = in_shown;
   }

   public boolean isPinned()
   {
      return pinned;
   }

   public boolean isInactive()
   {
      return inactive;
   }

   /** The row leaves its table: it lets go of its request, contract, quote and book. */
   @Override
   public void dispose()
   {
      requestId = -1;
      contract = null;
      quote = null;
      book = null;
      listed = false;
      shown = false;
      setPanel(null);
   }
}
