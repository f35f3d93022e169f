/*
 * Runnable that answers one auth callback with UNAVAILABLE; NewsAuthManager.submit queues it on
 * the reply executor when the server is not connected.
 */
package feature.news;

import feature.mt.shared.NewsAuthInfo;

class AuthFailureTask implements Runnable {

    final AuthCallback callback;
    final NewsAuthManager manager;

    AuthFailureTask(NewsAuthManager manager, AuthCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    public void run() {
        callback.onStatus(NewsAuthInfo.UNAVAILABLE);
    }
}
