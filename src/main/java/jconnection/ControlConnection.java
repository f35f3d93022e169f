package jconnection;

import jconnection.service.ConnectionPool;
import jconnection.service.DetachedSocket;
import jconnection.service.ServiceConnection;
import jconnection.service.ServiceDescriptor;
import jconnection.service.ServiceType;

import obtator.jconnection.ServiceSession;
import rallero.ServiceSocketConnection;

import jutils.Logger;
import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.ConnectionParams;
import obtator.jconnection.Route;

/**
 * The logged in session as the service connections see it: the server route (the ccp link),
 * the user's credentials and session token, and the delays before a service logs on.
 */
public class ControlConnection {
	private final Route route;
	private final LoginCredentials credentials;
	private volatile String sessionToken;
	private volatile boolean serviceLogging;

	public ControlConnection(Route route, LoginCredentials credentials, String sessionToken) {
		this.route = route;
		this.credentials = credentials;
		this.sessionToken = sessionToken;
	}

	public Route getRoute() {
		return route;
	}

	public Route getCcpRoute() {
		return route;
	}

	public LoginCredentials getCredentials() {
		return credentials;
	}

	/** The session token of the login, sent in a service's logon so the server knows the session. */
	public String getSessionToken() {
		return sessionToken;
	}

	public void setSessionToken(String sessionToken) {
		this.sessionToken = sessionToken;
	}

	/** The auth options a service logon uses; null means the password with defaults. */
	public teltelio.AuthHandler getUserInfo() {
		return null;
	}

	public boolean isServiceLogging() {
		return serviceLogging;
	}

	public void setServiceLogging(boolean on) {
		serviceLogging = on;
	}

	public boolean isNativeAllowed(ServiceType type) {
		return true;
	}

	public boolean usesServiceTypes() {
		return false;
	}

	public boolean hasDirectServiceSites(ServiceDescriptor descriptor) {
		return false;
	}

	/** A socket kept from an earlier connection of the service; none are kept. */
	public DetachedSocket takeDetachedSocket(ServiceDescriptor descriptor) {
		return null;
	}

	/** Null lets the connection open its own socket to the route. */
	public DetachedSocket openSocket(DetachedSocket previous, Route route, boolean ccp) {
		return previous;
	}

	public void sendToRouter(String message, ServiceType type, ServiceDescriptor descriptor) {
		Logger.log("Router message for " + descriptor + ": " + message);
	}

	public void onRoutingTable(Object table, ServiceType type, ServiceDescriptor descriptor) {
		Logger.log("Routing table for " + descriptor + ": " + table);
	}

	/** The logon delays of a connection profile. */
	public Profile getProfile(ConnectionParams params) {
		return Profile.IMMEDIATE;
	}

	public Profile getDormantProfile() {
		return Profile.IMMEDIATE;
	}

	public ControlConnection getConnectionSettings() {
		return this;
	}

	/** When a service connection sends its logon. */
	public static class Profile {
		public static final Profile IMMEDIATE = new Profile(0);
		private final int authDelay;

		public Profile(int authDelay) {
			this.authDelay = authDelay;
		}

		/** ms after connecting before the logon; 0 or less sends it at once. */
		public int getAuthDelay() {
			return authDelay;
		}
	}

	/** The market data service of the logged in session. */
	public static final ServiceDescriptor MARKET_DATA = new ServiceDescriptor("usfarm", null, "usfarm");

	/**
	 * Opens the market data connection: it logs on to the server route with its own logon,
	 * authenticates, pings, and reconnects after a drop.
	 */
	public ServiceConnection startMarketData() {
		ServiceConnection connection = new MarketDataService(MARKET_DATA);
		marketData = connection;
		connection.connect();
		return connection;
	}

	/** A market data service reached through the server route. */
	public static class MarketDataService extends ServiceConnection {
		public MarketDataService(ServiceDescriptor descriptor) {
			super(ServiceType.MARKET_DATA, descriptor, new ConnectionPool());
		}

		public ServiceSession createSession(ServiceSocketConnection connection) {
			return new ServiceSession(connection);
		}

		private int sessions;

		/** The active link lost: the server is not connected until the session is ready again. */
		public synchronized void onConnectionLost(ServiceSocketConnection connection, obtator.jconnection.DisconnectStatus status) {
			boolean active = connection == getActiveConnection();
			super.onConnectionLost(connection, status);
			if (active)
				jclient.ClientApplication.getInstance().getServer().fireDisconnected(
						new obtator.jconnection.DisconnectEvent(null, status.getReason(), status.getException()));
		}

		/** Back after a drop: the market data is reset, so the rows send their requests again. */
		protected void onSessionReady(boolean startPing, obtator.jconnection.DisconnectStatus upgradeStatus) {
			super.onSessionReady(startPing, upgradeStatus);
			// the news requests wait for a connected server
			jclient.ClientApplication.getInstance().getServer().fireReconnected();
			if (sessions++ > 0) {
				jclient.ClientApplication app = jclient.ClientApplication.getInstance();
				app.execute(() -> app.getMarketDataManager().reset());
				app.execute(() -> app.getHmdsManager().onReconnected());
			}
		}
	}

	private static volatile ServiceConnection marketData;

	/** The market data connection of the logged in session, or null before the login. */
	public static ServiceConnection getMarketData() {
		return marketData;
	}

	/** Logs the market data connection out and closes it, at the end of the session. */
	public static void closeMarketData() {
		ServiceConnection connection = marketData;
		if (connection != null) {
			StringBuilder sb = new StringBuilder();
			jfix.FieldEncoder.writeString(sb, 35, "5");
			connection.enqueueMessage(sb.toString());
			connection.stop(obtator.jconnection.DisconnectReason.DISCONNECT_ON_EXIT_SESSION);
			marketData = null;
		}
	}

	/** Sends the body on the market data connection, when there is one. */
	public static void sendMarketData(String body) {
		ServiceConnection connection = marketData;
		if (connection != null)
			connection.enqueueMessage(body);
	}

	/**
	 * After a login: the session goes to the application and the market data connection starts;
	 * when the login connection comes back after a drop, the market data reconnects by itself.
	 */
	public static class MarketDataStarter implements jclient.LoginFrame.Listener {
		public void loggedOn(jclient.LoginFrame frame, String sessionId) {
			obtator.jclient.login.LoginParams p = frame.getLoginParams();
			jclient.ClientApplication app = jclient.ClientApplication.getInstance();
			ControlConnection control = app.getControlConnection();
			if (control != null && marketData != null && control.getCredentials() == p.getCredentials()) {
				control.setSessionToken(sessionId);
				return;
			}
			if (marketData != null)
				marketData.stop(obtator.jconnection.DisconnectReason.DISCONNECT_BY_DESIGN);
			control = new ControlConnection(new Route(p.getHost(), p.getPort()), p.getCredentials(), sessionId);
			app.setControlConnection(control);
			marketData = control.startMarketData();
			app.getOrderManager().setSender(new jclient.OrderMessageSender(new FixConnection(marketData)));
		}

		public void loginFailed(jclient.LoginFrame frame, String reason) {
		}
	}
}
