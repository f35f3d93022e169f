package feature.news;

import feature.mt.shared.NewsAuthInfo;
import feature.mt.shared.ResultListener;

/**
 * A request waiting for an auth status: once it is known, the request runs with it.
 */
interface ResponseHandler extends AuthCallback {

    void execute(ResultListener listener);

    default void onStatus(NewsAuthInfo status) {
        execute(ResultListener.of(status));
    }
}
