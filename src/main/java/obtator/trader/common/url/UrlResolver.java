package obtator.trader.common.url;

import obtator.jclient.login.ConnectionSettings;

/**
 * The server's web address for help pages, from the host the start options give, and the region.
 */
public class UrlResolver {
    private static final UrlResolver instance = new UrlResolver();
    private volatile String baseUrl;

    public static UrlResolver getInstance() {
        return instance;
    }

    /** The web address of a host, or null for none. */
    public static String resolve(String host) {
        if (host == null || host.length() == 0)
            return null;
        String url = "http://" + host;
        instance.baseUrl = url;
        return url;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void applyRegion(ConnectionSettings conSet, String region) {
        if (region != null && region.length() > 0)
            conSet.setRegion(region);
    }
}
