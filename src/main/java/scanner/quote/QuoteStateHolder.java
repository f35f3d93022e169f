/*
 * Client listener that only keeps a reference to its owning QuoteTickFilter.
 */
package scanner.quote;

import jclient.ClientListener;

class QuoteStateHolder implements ClientListener {

    final QuoteTickFilter owner;

    QuoteStateHolder(QuoteTickFilter filter) {
        owner = filter;
    }
}
