/*
 * Wraps one chains request for later execution on a NewsRequestHandler. perform calls
 * requestDetails and hands any exception's message to the callback's onError instead of throwing.
 */
package feature.news;

import feature.mt.client.rss.ChainsCallback;
import feature.mt.shared.reuters.ChainsQuery;

/**
 * A task that runs a chains request on a request handler.
 */
class ChainsRetryTask extends RequestTask {

    final ChainsQuery request;
    final ChainsCallback callback;
    final RequestDispatcher owner;

    ChainsRetryTask(
            RequestDispatcher owner,
            NewsRequestHandler delegate,
            ChainsQuery request,
            ChainsCallback callback) {
        super(delegate);
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected void perform(NewsRequestHandler delegate) {
        // The message passed on may be null when the exception carries none.
        try {
            delegate.requestDetails(request, callback);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }
    }
}
