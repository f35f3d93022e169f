/*
 * Dispatches by submitting the request to the auth manager, and reports ReutersHttpsSupplier's
 * current session as the default status.
 */
package feature.news;

import feature.mt.shared.NewsAuthInfo;

class NewsRequestDispatcher implements NewsDispatcher {

    public void dispatch(NewsAuthManager authManager, NewsRequestBase request) {
        authManager.submit(request);
    }

    public NewsAuthInfo getDefaultStatus() {
        return ReutersHttpsSupplier.currentSession;
    }
}
