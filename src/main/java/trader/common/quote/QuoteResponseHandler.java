/*
 * Completes one contract request made by a QuoteSubscriber. A non-null contract for a
 * DefaultKeyHolder row is forwarded. A null contract, or any other row, is subscribed again on the
 * router's sink under the same id. In every case the subscriber's pending flag is cleared
 * afterwards.
 */
package trader.common.quote;

import jclient.DefaultKeyHolder;
import jclient.ErrorCodes;
import jclient.OrderRow;
import trader.common.data.ContractListener;

class QuoteResponseHandler implements ContractListener {

  final QuoteSubscriber owner;
  final OrderRow request;
  final String id;

  QuoteResponseHandler( QuoteSubscriber owner, OrderRow request, String id ) {
    this.owner = owner;
    this.request = request;
    this.id = id;
  }

  @Override
  public void onContract( ErrorCodes contract ) {
    if( contract != null ) {
      if( request instanceof DefaultKeyHolder )
        owner.forward( contract, request );
      else
        QuoteRouter.getSink( owner.owner ).subscribe( id, request );
    }
    else
      QuoteRouter.getSink( owner.owner ).subscribe( id, request );

    QuoteSubscriber.setSubscribed( owner, false );
  }

}
