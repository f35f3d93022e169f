package jclient;

import java.net.MalformedURLException;
import java.net.URL;

/** Where the splash screen's images come from: the URL set last (none by default). */
public class SplashManager {
    private volatile URL imageUrl;

    /** A text that is no URL is refused (MalformedURLException) and the URL stays as it was. */
    public void setImageUrl(String url) throws MalformedURLException {
        URL value = new URL(url == null ? "" : url.trim());
        imageUrl = value;
        jutils.Logger.log("Splash images from " + value);
    }

    public URL getImageUrl() {
        return imageUrl;
    }
}
