/*
 * Table sink that defers to its router's sink and contract subscriber. subscribe allows only one
 * pending contract request at a time. While a QuoteResponseHandler is outstanding, further calls
 * are dropped rather than queued, and the handler clears the flag when its response arrives.
 */
package trader.common.quote;

import jclient.ErrorCodes;
import jclient.OrderRow;
import trader.common.data.table.QuoteTableSink;

public class QuoteSubscriber implements QuoteTableSink {

  final QuoteRouter owner;
  private boolean subscribed;

  public QuoteSubscriber( QuoteRouter owner ) {
    this.owner = owner;
    this.subscribed = false;
  }

  /**
   * Returns false when the router has no sink; otherwise returns whatever that sink answers.
   */
  public boolean accepts( OrderRow row ) {
    final QuoteTableSink sink = QuoteRouter.getSink( owner );
    if( sink != null )
      if( sink.accepts( row ) ) return true;

    return false;
  }

  public void subscribe( String id, OrderRow row ) {
    if( subscribed ) return;
    subscribed = true;

    QuoteResponseHandler sh = new QuoteResponseHandler(this, row, id );
    QuoteRouter.getSubscriber( owner ).requestContract( id, sh );
  }

  public void forward( ErrorCodes contract, OrderRow row ) {
    QuoteRouter.getSink( owner )
      .forward( contract, row );
  }

  // Lets the response handler clear the pending-subscription flag.
  static boolean setSubscribed( QuoteSubscriber subscriber, boolean subscribed ) {
    subscriber.subscribed = subscribed;
    return subscribed;
  }

}
