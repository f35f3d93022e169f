package feature.news;

import jutils.Logger;

/**
 * The log lines of the news suppliers.
 */
enum NewsMTLog {
    CANCEL_NEWS_HMDS("Cancelling HMDS news request "),
    NEWS_HMDS_FEATURE("HMDS news is not enabled; running the request directly"),
    USING_HMDS_NEWS("Using HMDS news for "),
    USING_HTTPS_NEWS("Using HTTPS news for "),
    NO_HMDS_ROUTE("No route to the HMDS news session; using the HTTPS supplier");

    private final String text;

    NewsMTLog(String text) {
        this.text = text;
    }

    void log() {
        Logger.info(text);
    }

    void log(Object detail) {
        Logger.info(text + detail);
    }
}
