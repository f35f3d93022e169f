/*
 * Hands out per-session PriceHistoryContext and QueryOutput objects for one PriceHistoryStore.
 */
package feature.pricehistory.navigation;

import java.util.HashMap;
import java.util.Map;

final class SessionRegistry {
    final PriceHistoryStore controller;
    /**
     * Maps session id to context, holding at most the latest session's context.
     */
    private final Map buffers;

    SessionRegistry(PriceHistoryStore controller) {
        this.controller = controller;
        this.buffers = new HashMap(4);
    }

    public PriceHistoryContext getOrCreateBuffer(int sessionId) {
        PriceHistoryContext ctx = (PriceHistoryContext) this.buffers.get(sessionId);
        // Asking for any session not held, including an older one, discards the current context
        // and creates an empty one sized by the store's maximum buffer size.
        if (!PriceHistoryNavigator.controlFlag && ctx == null) {
            // only the buffer of the latest session is kept
            this.buffers.clear();
            ctx = new PriceHistoryContext(sessionId, PriceHistoryStore.getMaxBufferSize(controller), controller);
            this.buffers.put(sessionId, ctx);
        }

        return ctx;
    }

    public PriceHistoryContext getContext(int sessionId) {
        return getOrCreateBuffer(sessionId);
    }

    public QueryOutput getOutput(int sessionId) {
        return createExportHandler(sessionId);
    }

    /**
     * Returns a new QueryOutput on each call; it holds only the store and the session id, so two
     * outputs for the same session behave alike.
     */
    public QueryOutput createExportHandler(int sessionId) {
        return new QueryOutput(this.controller, sessionId);
    }
}
