/*
 * Receives batches of security definitions and hands each to the manager's dispatcher, preferring
 * the copy already held in the security cache under the same key. With Flags.stats clear, a batch
 * arriving while the manager is paused is dropped without signalling; otherwise the completion
 * signal fires once, after the whole batch.
 */
package scanner.quote;

import jsecdef.Contract2;
import jsecdef.batch.BatchListener;

import jutils.CompletionSignal;

import scanner.SecurityCache;

class QuoteBatchHandler implements BatchListener {

    final SecurityCache source;
    final CompletionSignal sink;
    final QuoteManager owner;

    QuoteBatchHandler(QuoteManager manager, SecurityCache cache, CompletionSignal signal) {
        owner = manager;
        source = cache;
        sink = signal;
    }

    public void onBatch(Contract2 batch) {
        boolean flag = Flags.stats;
        boolean skip = owner.isPaused();
        if (!flag) {
            if (skip)
                return;
            skip = false;
        }
        int i = skip ? 1 : 0;
        skip = flag;
        do {
            if (skip) {
                break;
            }
            if (i >= batch.size()) {
                break;
            }
            jsecdef.SecurityDefinition definition = (jsecdef.SecurityDefinition) batch.get(i);
            // A cached definition wins over the incoming one: for a key already in the cache, the
            // cached definition is dispatched and the batch entry is not used.
            jsecdef.SecurityDefinition cached = source.get(definition.getKey());
            if (flag) {
                break;
            }
            if (!flag) {
                if (cached == null)
                    QuoteManager.dispatcherOf(owner).apply(definition);
                else
                    QuoteManager.dispatcherOf(owner).apply(cached);
            }
            if (flag)
                QuoteManager.dispatcherOf(owner).apply(definition);
            i++;
        } while (!flag);
        sink.done();
    }
}
