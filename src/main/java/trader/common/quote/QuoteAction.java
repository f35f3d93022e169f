/*
 * Action callback registered under a key and context; every invocation runs the quote panel's
 * shared action, independent of the event details.
 */
package trader.common.quote;

import java.awt.event.ActionEvent;

import trader.action.ActionCallback;
import trader.common.ActionContext;

class QuoteAction extends ActionCallback {

  final QuotePanelBase quotePanel;

  QuoteAction( QuotePanelBase qtp, String key, ActionContext ctx ) {
    super( key, ctx );

    this.quotePanel = qtp;
  }

  @Override
  public void actionPerformed( ActionEvent e ) {
    QuotePanelBase.performAction( quotePanel );
  }

}
