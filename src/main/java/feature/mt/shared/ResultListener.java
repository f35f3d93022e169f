package feature.mt.shared;

/**
 * The auth status a request is built with; queries carry it to the place that sends them.
 */
public class ResultListener extends NewsAuthInfo {

    public ResultListener(String token, String urlKey) {
        super(token, urlKey);
    }

    private ResultListener(NewsAuthInfo status) {
        super(status.getToken(), status.getUrlKey(), status.getReceivedAt());
    }

    /** The token, sent as a news request's fingerprint. */
    public String getFingerprint() {
        return getToken();
    }

    public static ResultListener of(NewsAuthInfo status) {
        if (status instanceof ResultListener) return (ResultListener) status;
        return new ResultListener(status == null ? NewsAuthInfo.NONE : status);
    }
}
