package feature.rss.reuters;

/**
 * The address the news requests are posted to, from the news server settings (ReutersConfig).
 */
public class NewsFeedConfig {

    /** The news server's request address, or null when no news server is set. */
    public static String getPostUrl() {
        String host = ReutersConfig.getHost();
        if (host == null) return null;
        String scheme = ReutersConfig.isSslEnabled() || ReutersConfig.isSslRequired() || ReutersConfig.getPort() == 443 ? "https" : "http";
        return scheme + "://" + host + ":" + ReutersConfig.getPort() + "/news";
    }
}
