package obtator.jutils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Opens an http(s) address; any other address is refused.
 */
public class UrlConnector {

    private final String address;

    public UrlConnector(String address) {
        this.address = address;
    }

    public HttpURLConnection open() throws IOException {
        URLConnection connection = new URL(address).openConnection();
        if (!(connection instanceof HttpURLConnection)) {
            throw new IOException("not an http address: " + address);
        }
        return (HttpURLConnection) connection;
    }
}
