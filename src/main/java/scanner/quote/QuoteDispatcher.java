/*
 * Routes quote updates from a manager into its stored quotes and on to the manager's publish step,
 * and turns security definitions into such updates.
 */
package scanner.quote;

import jclient.ErrorCodes;

import jutils.Logger;

import scanner.SecurityCache;

class QuoteDispatcher {

    private final SecurityCache cache;
    final QuoteManager owner;

    private QuoteDispatcher(QuoteManager manager) {
        owner = manager;
        cache = owner.getSource().getSecurityCache();
    }

    public void dispatch(ErrorCodes update) {
        boolean flag = Flags.stats;
        // With Flags.stats clear, an update whose key matches no stored quote is dropped, and a
        // paused manager still updates the quote but does not publish.
        Quote quote = owner.quotes().find(update.getKey());
        if (!flag) {
            if (quote == null)
                return;
        }
        quote.update(update);
        QuoteManager manager = owner;
        if (!flag) {
            if (manager.isPaused())
                return;
            manager = owner;
        }
        manager.publish(update);
    }

    /**
     * The definition is cached before conversion, and conversion plus dispatch run while holding
     * Logger.lock().
     */
    public void apply(jsecdef.SecurityDefinition definition) {
        cache.put(definition);
        synchronized (Logger.lock()) {
            dispatch(owner.getSource().getConverter().convert(definition));
        }
    }


    QuoteDispatcher(QuoteManager manager, DispatcherToken token) {
        this(manager);
    }
}
