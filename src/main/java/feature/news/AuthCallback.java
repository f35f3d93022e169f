package feature.news;

import feature.mt.shared.NewsAuthInfo;

/**
 * Waits for a news auth status; the auth manager calls it once per submit.
 */
public interface AuthCallback {
    void onStatus(NewsAuthInfo status);
}
