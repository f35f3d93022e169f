package jconnection.service;

import java.net.MalformedURLException;

/**
 * One host and port that a service connection may try. A candidate that failed is excluded until
 * the list is reset.
 */
public class ConnectionCandidate {

	private final String host;
	private final int port;
	private boolean excluded;

	public ConnectionCandidate(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/** Parses "host:port". */
	public static ConnectionCandidate parse(String text) throws MalformedURLException {
		if (text == null) {
			throw new MalformedURLException("No host");
		}
		String s = text.trim();
		int i = s.lastIndexOf(':');
		if (i <= 0 || i == s.length() - 1) {
			throw new MalformedURLException("Expected host:port, got " + text);
		}
		try {
			return new ConnectionCandidate(s.substring(0, i), Integer.parseInt(s.substring(i + 1)));
		} catch (NumberFormatException e) {
			throw new MalformedURLException("Bad port in " + text);
		}
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public obtator.jconnection.Route getRoute() {
		return new obtator.jconnection.Route(host, port);
	}

	public boolean isExcluded() {
		return excluded;
	}

	public void setExcluded(boolean excluded) {
		this.excluded = excluded;
	}

	public String toString() {
		return host + ":" + port;
	}
}
