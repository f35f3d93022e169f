package feature.ssoserver;

import java.awt.Desktop;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Set;

import jutils.Logger;

/**
 * A page of the account web site opened with the user's single sign-on. The site's address comes
 * from the system property client.sso.url; without it nothing is opened.
 */
public class SsoAction {

    public static final String URL_PREFIX = "sso:";

    public static final SsoAction SUBSCRIPTIONS = new SsoAction("subscriptions");

    private final String page;

    private SsoAction(String page) {
        this.page = page;
    }

    public static boolean isSsoUrl(String url) {
        return url != null && url.startsWith(URL_PREFIX);
    }

    /**
     * The query parameters naming the given items, e.g. "items=A,B".
     */
    public static String paramsFor(Set items) {
        StringBuilder sb = new StringBuilder("items=");
        if (items != null) {
            for (Iterator it = items.iterator(); it.hasNext();) {
                sb.append(URLEncoder.encode(String.valueOf(it.next()), StandardCharsets.UTF_8));
                if (it.hasNext()) {
                    sb.append(',');
                }
            }
        }
        return sb.toString();
    }

    public String getPage() {
        return page;
    }

    /**
     * Opens the page in the browser with the given query parameters.
     */
    public void open(String params) {
        String base = System.getProperty("client.sso.url");
        if (base == null || base.length() == 0) {
            Logger.warn("no single sign-on address set; cannot open " + page);
            return;
        }
        String url = base + (base.endsWith("/") ? "" : "/") + page + (params == null || params.length() == 0 ? "" : "?" + params);
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
            } else {
                Logger.warn("no browser to open " + url);
            }
        } catch (Exception e) {
            Logger.error("cannot open " + url, e);
        }
    }
}
