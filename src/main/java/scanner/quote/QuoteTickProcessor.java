/*
 * Message processor that, on each processed message, registers the owning filter's tick listener
 * in the client's tick registry under the settings' tag; the message itself is never read.
 */
package scanner.quote;

import jclient.MessageContext;
import jclient.MessageProcessor;
import jclient.Session;

import jsecdef.Message;

class QuoteTickProcessor implements MessageProcessor {

    final QuoteContext context;
    final QuoteTickFilter owner;

    QuoteTickProcessor(QuoteTickFilter filter, QuoteContext quoteContext) {
        owner = filter;
        context = quoteContext;
    }

    public void process(Message message, Session session, MessageContext messageContext) {
        context.client().tickRegistry().register(owner.getSettings().pmTickTag(), QuoteTickFilter.tickListener(owner));
    }
}
