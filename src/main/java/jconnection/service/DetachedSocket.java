package jconnection.service;

import java.io.IOException;
import java.net.Socket;

import jutils.Logger;
import obtator.jconnection.ConnectionParams;
import obtator.jconnection.Route;

/**
 * A service's socket kept open after its connection stopped, with what is needed to reuse it:
 * the route, whether it is the ccp link, its auth token and server version.
 */
public class DetachedSocket {
	private Socket socket;
	private final Route route;
	private final ServiceDescriptor descriptor;
	private final boolean ccp;
	private final String authToken;
	private final int serverVersion;
	private Integer sessionId;

	public DetachedSocket(Socket socket, Route route, ServiceDescriptor descriptor, boolean ccp, String authToken, int serverVersion) {
		this.socket = socket;
		this.route = route;
		this.descriptor = descriptor;
		this.ccp = ccp;
		this.authToken = authToken;
		this.serverVersion = serverVersion;
	}

	public Socket getSocket() {
		return socket;
	}

	public ConnectionParams getParams() {
		return route.toParams();
	}

	public Route getRoute() {
		return route;
	}

	public ServiceDescriptor getDescriptor() {
		return descriptor;
	}

	public boolean isCcp() {
		return ccp;
	}

	public String getAuthToken() {
		return authToken;
	}

	public Integer getSessionId() {
		return sessionId;
	}

	public void setSessionId(Integer sessionId) {
		this.sessionId = sessionId;
	}

	public int getServerVersion() {
		return serverVersion;
	}

	/** Readies the socket for its new connection. */
	public void prepare() {
		try {
			if (socket != null)
				socket.setSoTimeout(0);
		} catch (IOException e) {
			Logger.warn("Cannot prepare detached socket: " + e);
		}
	}

	/** Gives up ownership without closing. */
	public void release() {
	}

	public void close() {
		discard();
	}

	public void discard() {
		try {
			if (socket != null)
				socket.close();
		} catch (IOException e) {
			Logger.warn("Cannot close detached socket: " + e);
		}
		socket = null;
	}
}
