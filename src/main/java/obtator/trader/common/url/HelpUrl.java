package obtator.trader.common.url;

import java.awt.Component;
import java.awt.Desktop;
import java.net.URI;

import obtator.jutils.ErrorLog;

/**
 * A help page, named by its settings key; its address comes from the region's server address.
 */
public class HelpUrl implements UrlHandler {
    private final String path;

    public HelpUrl(String path) {
        this.path = path;
    }

    public String getUrl() {
        String base = UrlResolver.getInstance().getBaseUrl();
        return base == null ? null : base + path;
    }

    public void open(Component owner) {
        String url = getUrl();
        ErrorLog.log("Open help " + path + (url == null ? " (no address)" : " " + url));
        try {
            if (url != null && Desktop.isDesktopSupported())
                Desktop.getDesktop().browse(new URI(url));
        } catch (Exception e) {
            ErrorLog.warn(e);
        }
    }
}
