package feature.mt.client.news;

import feature.news.HmdsNewsSupplier;
import feature.news.NewsRequest;

/**
 * Passes an HMDS news answer to the client's callback and forgets the request once answered.
 */
abstract class AbstractResponseHandler implements NewsHmdsCallback {

    final HmdsNewsSupplier transport;

    AbstractResponseHandler(HmdsNewsSupplier transport) {
        this.transport = transport;
    }

    protected abstract void deliver(NewsResult result);

    protected abstract void fail(String message);

    public NewsRequest getRequest() {
        return this;
    }

    public void onResponse(Object response) {
        transport.discard(this);
        deliver(response instanceof NewsResult ? (NewsResult) response : NewsResultList.EMPTY);
    }

    public void onRefresh(Object response) {
        deliver(response instanceof NewsResult ? (NewsResult) response : NewsResultList.EMPTY);
    }

    public void onError(String message) {
        transport.discard(this);
        fail(message);
    }

    public void onFailure(String message) {
        onError(message);
    }
}
