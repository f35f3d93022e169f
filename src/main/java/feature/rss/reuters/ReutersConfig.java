package feature.rss.reuters;

/**
 * Where the HTTPS news server is, from the start command's settings: news.host, news.port,
 * news.ssl (use TLS) and news.ssl.required. Without news.host there is no HTTPS news server.
 */
public class ReutersConfig {

    public static String getHost() {
        return System.getProperty("news.host");
    }

    public static int getPort() {
        try {
            return Integer.parseInt(System.getProperty("news.port", "443").trim());
        } catch (NumberFormatException e) {
            return 443;
        }
    }

    public static boolean isSslEnabled() {
        return getHost() != null && Boolean.parseBoolean(System.getProperty("news.ssl", "false"));
    }

    public static boolean isSslRequired() {
        return getHost() != null && Boolean.parseBoolean(System.getProperty("news.ssl.required", "false"));
    }
}
