package obtator.jutils;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * An http(s) address that opens a connection to post to.
 */
public class HttpUrl {

	private final URL url;

	public HttpUrl(String address) throws IOException {
		this.url = new URL(address);
	}

	public URLConnection openConnection() throws IOException {
		return url.openConnection();
	}

	public String toString() {
		return url.toString();
	}
}
