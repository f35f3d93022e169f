package feature.mt.shared;

/**
 * The news auth status the server sent: a token and the url key it belongs to, stamped with the
 * time it arrived. NONE means no status yet; UNAVAILABLE means the server could not be asked.
 */
public class NewsAuthInfo {

    public static final NewsAuthInfo NONE = new NewsAuthInfo(null, null, 0);
    public static final NewsAuthInfo UNAVAILABLE = new NewsAuthInfo(null, "Not connected", 0);

    private final String token;
    private final String urlKey;
    private final long receivedAt;

    public NewsAuthInfo(String token, String urlKey) {
        this(token, urlKey, System.currentTimeMillis());
    }

    protected NewsAuthInfo(String token, String urlKey, long receivedAt) {
        this.token = token;
        this.urlKey = urlKey;
        this.receivedAt = receivedAt;
    }

    public String getToken() {
        return token;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public long getReceivedAt() {
        return receivedAt;
    }

    public String toString() {
        return "NewsAuthInfo[" + urlKey + "]";
    }
}
