/*
 * Routes a request task through an auth manager and supplies a default auth status.
 */
package feature.news;

import feature.mt.shared.NewsAuthInfo;

interface NewsDispatcher {
    void dispatch(NewsAuthManager manager, NewsRequestBase task);
    NewsAuthInfo getDefaultStatus();
}
