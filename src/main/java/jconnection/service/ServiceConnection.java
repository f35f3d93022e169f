/*
 * Manages one service's connection. It tries a direct ("native") socket to a candidate route from
 * the ConnectionPool first, or falls back to a connection relayed over the ccp route, and later
 * upgrades a ccp session to native from a background thread. A state field moves from UNCONNECTED
 * through STARTING and PRE_NATIVE or PRE_CCP to NATIVE or CCP, with DISCONNECTED between retries;
 * nearly every transition runs under this object's monitor. Failures and lost connections schedule
 * fuse tasks whose delay comes from the backoff timer or a configured fuse delay. Messages sent
 * while no connection is authenticated are queued and flushed once a session becomes ready.
 */
package jconnection.service;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import iserver.AppState;

import teltelio.AuthMessage;

import jclient.ClientApplication;

import jconnection.ControlConnection;

import jfix.MessageHandler;

import rallero.RoutingTableMessage;
import rallero.ServiceSocketConnection;

import jutils.Logger;
import jutils.WorkerThread;

import obtator.jconnection.DisconnectReason;
import obtator.jconnection.DisconnectStatus;
import obtator.jconnection.PortMapping;
import obtator.jconnection.Route;
import obtator.jconnection.ServiceSession;
import obtator.jconnection.service.ServiceConnectionBase;
import obtator.jutils.CompleteFiltersTask;
import obtator.jutils.DebugFlags;
import obtator.jutils.LogFiles;
import obtator.jutils.TimeFormat;

/**
 * Subclasses supply createSession; the connect, retry and upgrade logic here is shared and mostly
 * final.
 */
public abstract class ServiceConnection extends ServiceConnectionBase {

	/**
	 * Passed to startPing in onSessionReady as its timing argument.
	 */
	private static final int CONNECT_TIMEOUT_MS = 60000;
	/**
	 * Pause between background upgrade attempts when the pool prefers ccp; SHORT_TIMEOUT_MS is
	 * used otherwise.
	 */
	private static final int LONG_TIMEOUT_MS = 120000;
	private static final int SHORT_TIMEOUT_MS = 30000;
	private static final int ONE_SECOND_MS = 1000;
	private static final int MAX_RETRIES = 10;
	/**
	 * Cap on pendingMessages; once the queue holds this many, each further message is dropped with
	 * a log line.
	 */
	private static final int MAX_QUEUE_SIZE = 100000;
	/**
	 * Passed as the direction to LogFiles, which chooses the log file by direction and extension.
	 */
	private static final String LOG_IN_TAG = "svc_in";
	private static final String LOG_OUT_TAG = "svc_out";
	private final ServiceType serviceType;
	private final ServiceDescriptor descriptor;
	/**
	 * The service name cut or padded to ten characters, followed by ": ", written at the start of
	 * each service log line.
	 */
	private final byte[] logPrefix;
	/**
	 * Created once in the constructor and reused for every ccp attempt. The native connection, by
	 * contrast, is replaced when the route changes or an attempt fails.
	 */
	private final ServiceSocketConnection ccpConnection;
	/**
	 * Null until a candidate route is chosen; it may also be set back to null after a failed
	 * background attempt.
	 */
	private ServiceSocketConnection nativeConnection;
	/**
	 * Set only by a ccp authentication and cleared when native takes over. It is used to filter
	 * upgrade candidates and is stored in a detached ccp socket.
	 */
	private String sessionId;
	private final ConnectionPool connectionList;
	/**
	 * Reset by connectAsync and onSessionReady; incremented on every ccp failure.
	 */
	private int failureCount;
	private ServiceConnection$ServiceConnectionState state;
	/**
	 * Null while no session is authenticated. enqueueMessage and requestRoutingTable use this to
	 * decide whether to send or queue.
	 */
	private ServiceSocketConnection activeConnection;
	private DisconnectReason lastDisconnectReason;
	private List<String> pendingMessages;
	private WorkerThread upgradeThread;
	/**
	 * Keeps the "not allowed" message from being logged on every retry; cleared as soon as a
	 * connect is allowed again.
	 */
	private boolean nativeNotAllowed;
	private boolean routingRequested;
	/**
	 * Set by markDestroyed; connectNative and connectViaCcp return early once it is set.
	 */
	private boolean destroyed;
	/**
	 * Gates writeLog; the value comes from the service-logging configuration flag.
	 */
	private boolean pingEnabled;
	/**
	 * Only consulted by canConnectNative, while Logger reports idle.
	 */
	private boolean autoConnect;
	private long lastConnectTime;
	private final BackoffTimer backoff;

	public boolean hasActiveConnection() {
		return activeConnection != null;
	}

	public ServiceDescriptor getInfo() {
		return descriptor;
	}

	public ServiceType getServiceType() {
		return serviceType;
	}

	public DisconnectReason getDisconnectReason() {
		return lastDisconnectReason;
	}

	public ServiceConnection$ServiceConnectionState getState() {
		return state;
	}

	public ServiceSocketConnection getActiveConnection() {
		return activeConnection;
	}

	public boolean isRoutingRequested() {
		return routingRequested;
	}

	public long getLastConnectTime() {
		return lastConnectTime;
	}

	public BackoffTimer getBackoff() {
		return backoff;
	}

	protected ClientApplication getControl() {
		return ClientApplication.getInstance();
	}

	protected ConnectionPool getConnectionList() {
		return connectionList;
	}

	public ConnectionPool getConnectionPool() {
		return connectionList;
	}

	protected int getFailureCount() {
		return failureCount;
	}

	protected String getSessionId() {
		return sessionId;
	}

	public abstract ServiceSession createSession(ServiceSocketConnection connection);

	public boolean isPingEnabled() {
		return pingEnabled;
	}

	public ServiceConnection(ServiceType serviceType, ServiceDescriptor descriptor, ConnectionPool connectionList) {
		pendingMessages = new ArrayList<>();
		autoConnect = true;
		backoff = new BackoffTimer();
		state = ServiceConnection$ServiceConnectionState.UNCONNECTED;
		this.serviceType = serviceType;
		this.descriptor = descriptor;
		this.connectionList = connectionList;

		// Read once here, so later changes to the configuration do not affect logging for this
		// connection.
		pingEnabled = getControl().getConfig().isServiceLogging();
		// log lines start with the service name cut or padded to 10 characters
		String logPrefix_string;
		// For example, a name of "abcdefghijklm" becomes "abcdefghij: ".
		if (descriptor.getName().length() >= 10) {
			logPrefix_string = descriptor.getName().substring(0, 10) + ": ";
		} else {
			// A name of "web" gets 10 - 3 = 7 leading spaces, giving "       web: ".
			logPrefix_string = "          ".substring(0, 10 - descriptor.getName().length()) + descriptor.getName() + ": ";
		}
		logPrefix = logPrefix_string.getBytes();

		// The ccp connection always targets the control connection's route; the true flag marks it
		// as the ccp side, as handOverSocket's isCcp does.
		ccpConnection = new ServiceSocketConnection(this, getControlConnection().getRoute(), true);
		logInfo("Creating ServiceConnection for:" + descriptor);
	}

	protected ControlConnection getControlConnection() {
		ClientApplication tmpVar = getControl();
		// Logs and returns null when no application instance exists.
		if (tmpVar == null) {
			Logger.error("ServiceConnection.control() is null");
			return null;
		}
		return getControl().getControlConnection();
	}

	/**
	 * Compares by identity; a null first argument is never the same, so two nulls do not match.
	 */
	private boolean isSameConnection(ServiceSocketConnection ee1, ServiceSocketConnection ee2) {
		if (ee1 == null) {
			return false;
		}
		if (ee1 == ee2) {
			return true;
		}
		return false;
	}

	public void setAutoConnect(boolean autoConnect) {
		this.autoConnect = autoConnect;
	}

	/**
	 * This gates ccp attempts as well as native ones. For example, if Logger is idle and
	 * autoConnect is false, both paths set DISCONNECTED and schedule a retry instead of
	 * connecting.
	 */
	protected boolean canConnectNative() {
		boolean isNative = getControlConnection().isNativeAllowed(getServiceType());
		return (isNative) && ((!Logger.isIdle()) || (autoConnect));
	}

	protected void resetFailures() {
		failureCount = 0;
	}

	/**
	 * Only UNCONNECTED can start; moving to STARTING makes a second call log a warning instead of
	 * starting a second connector thread.
	 */
	public final synchronized void connect() {
		if (state == ServiceConnection$ServiceConnectionState.UNCONNECTED) {
			logInfo("Starting connection thread");
			this.state = ServiceConnection$ServiceConnectionState.STARTING;
			new ConnectorThread(this, "ServiceConnector").start();
			return;
		}
		logWarning("Error: can't connect from state " + state);
	}

	/**
	 * Runs on the connector thread, so the state is checked again: it may have left STARTING, for
	 * example through stop, before the thread ran.
	 */
	private synchronized void connectAsync() {
		resetFailures();
		if (state != ServiceConnection$ServiceConnectionState.STARTING) {
			logInfo("Error: can't connect async from state " + state);
			return;
		}
		// Only the first candidate decides the initial path; later native retries take
		// nextCandidate in onNativeFuse.
		ConnectionCandidate candidate = connectionList.firstCandidate();
		if (isCandidateValid(candidate)) {
			connectNative(candidate);
		} else {
			connectViaCcp();
		}
	}

	private boolean isCandidateValid(ConnectionCandidate candidate) {
		Route route = getControl().getConfig().getCcpRoute();
		return isCandidateAllowed(candidate, route);
	}

	/**
	 * A candidate is usable only if it is non-null, not excluded, and not the same route as the
	 * ccp route.
	 */
	public static boolean isCandidateAllowed(ConnectionCandidate candidate, Route route) {
		if (candidate == null) {
			return false;
		}
		if ((!candidate.isExcluded()) && (!isSameRoute(candidate.getRoute(), route))) {
			return true;
		}
		return false;
	}

	/**
	 * Routes match by identity, or by equal port and equal host. Only route2's port is normalised
	 * through PortMapping, so the argument order matters.
	 */
	private static boolean isSameRoute(Route route1, Route route2) {
		if (route1 == route2) {
			return true;
		}

		// use normalized port
		int route2_port = route2.getPort();
		if (route2.needsPortMapping()) {
			route2_port = PortMapping.of(route2_port, true).getPort();
		}
		if (route2_port == route1.getPort()) {
			// The DNS comparison runs only when DebugFlags.hostsEqual returns false.
			return (DebugFlags.hostsEqual(route2.getHost(), route1.getHost())) || (isSameHost(route2.getHost(), route1.getHost()));
		}

		return false;
	}

	private static boolean isSameHost(String host1, String host2) {
		try {
			// Resolves both names; if either name cannot be resolved, the routes count as
			// different hosts.
			InetAddress inetAddress1 = InetAddress.getByName(host1);
			InetAddress inetAddress2 = InetAddress.getByName(host2);
			return inetAddress1.equals(inetAddress2);
		} catch (UnknownHostException e) {
		}
		return false;
	}

	/**
	 * In CCP the native connection is the pending upgrade, so during PRE_NATIVE or CCP the auth
	 * message goes to the native connection. In PRE_CCP it goes to the ccp connection. In any
	 * other state, including NATIVE, it is only logged.
	 */
	public synchronized void forwardSimpleAuth(AuthMessage authMessage) {
		if (((this.state == ServiceConnection$ServiceConnectionState.PRE_NATIVE) || (this.state == ServiceConnection$ServiceConnectionState.CCP))
				&& (this.nativeConnection != null)) {
			this.nativeConnection.forwardAuth(authMessage);
		} else {
			if ((this.state == ServiceConnection$ServiceConnectionState.PRE_CCP) && (this.ccpConnection != null)) {
				this.ccpConnection.forwardAuth(authMessage);
			} else {
				Logger.info("Unable to forward simple auth:" + toString());
			}
		}
	}

	/**
	 * Takes any socket the control connection holds detached for this descriptor and passes it,
	 * with the route, to openSocket, then attaches whatever comes back. The old detached socket is
	 * discarded only when one existed and openSocket returned null.
	 */
	private void handOverSocket(ServiceSocketConnection connection, boolean isCcp) throws Exception {
		DetachedSocket detachedSocket = getControlConnection().takeDetachedSocket(descriptor);
		DetachedSocket newDetachedSocket = getControlConnection().openSocket(detachedSocket, connection.getRoute(), isCcp);
		connection.attachSocket(newDetachedSocket);
		if (detachedSocket == null) {
			return;
		}
		if (newDetachedSocket != null) {
			return;
		}
		detachedSocket.discard();
	}

	private synchronized void connectNative(ConnectionCandidate candidate) {
		try {
			if (destroyed) {
				Logger.log("connect aborted - connection destroyed:" + toString());
				return;
			}
			if (canConnectNative()) {
				nativeNotAllowed = false;
				logInfo("Connecting natively (" + descriptor + ")...");

				this.state = ServiceConnection$ServiceConnectionState.PRE_NATIVE;
				Route route = candidate.getRoute();
				// An existing native connection is reset and reused when it already targets this
				// route; otherwise a new one is built for the candidate.
				if ((this.nativeConnection != null) && (this.nativeConnection.getRoute().equals(route))) {
					this.nativeConnection.reset();
				} else {
					this.nativeConnection = new ServiceSocketConnection(this, candidate.getRoute(), false);
				}
				handOverSocket(this.nativeConnection, false);
				return;
			}
			if (!nativeNotAllowed) {
				Logger.log("connectNative currently is not allowed for " + toString());
				nativeNotAllowed = true;
			}
			// When native is not allowed, the native fuse retries later through onNativeFuse.
			this.state = ServiceConnection$ServiceConnectionState.DISCONNECTED;
			scheduleReconnect();
		} catch (Exception exception) {
			logError("Error connecting to native", exception);
			onConnectFailure(exception, DisconnectReason.DISCONNECT_NO_DISCONNECT_STATUS);
		}
	}

	/**
	 * Tears down the native attempt. A native reconnect is scheduled unless the pool prefers ccp
	 * or the reason was NO_AUTH_RESPONSE; in those cases the ccp path is tried at once.
	 */
	protected void onConnectFailure(Exception exception, DisconnectReason status) {
		this.state = ServiceConnection$ServiceConnectionState.DISCONNECTED;
		if (this.nativeConnection != null) {
			this.nativeConnection.disconnect(new DisconnectStatus(this.nativeConnection.getRoute(), DisconnectReason.DISCONNECT_NO_DISCONNECT_STATUS, exception));
		}
		if ((!this.connectionList.preferCcp()) && (status != DisconnectReason.NO_AUTH_RESPONSE)) {
			scheduleReconnect();
		} else {
			connectViaCcp();
		}
	}

	private synchronized void connectViaCcp() {
		try {
			if (destroyed) {
				Logger.log("connect aborted - connection destroyed:" + toString());
				return;
			}
			// Uses the same canConnectNative gate as the native path, so a disallowed service
			// stops ccp attempts too.
			if (canConnectNative()) {
				nativeNotAllowed = false;
				logInfo("Connecting via ccp conman (" + descriptor + ")...");

				this.state = ServiceConnection$ServiceConnectionState.PRE_CCP;
				handOverSocket(this.ccpConnection, true);
				return;
			}
			if (!nativeNotAllowed) {
				Logger.log("connectViaCcp currently is not allowed for " + hashCode());
				nativeNotAllowed = true;
			}
			this.state = ServiceConnection$ServiceConnectionState.DISCONNECTED;
			scheduleCcpReconnect();
		} catch (Exception exception) {
			logError("Error connecting via ccp", exception);
			onCcpFailure(exception, ServiceConnection$FailureConnectionState.ON_OPEN_SOCKET);
		}
	}

	/**
	 * Every ccp failure leads back to another ccp attempt through the ccp fuse, never to native.
	 */
	protected void onCcpFailure(Exception exception, ServiceConnection$FailureConnectionState detail) {
		state = ServiceConnection$ServiceConnectionState.DISCONNECTED;
		ccpConnection.disconnect(new DisconnectStatus(ccpConnection.getRoute(), DisconnectReason.DISCONNECT_NO_DISCONNECT_STATUS, exception));
		this.failureCount += 1;

		scheduleCcpReconnect();
	}

	/**
	 * The three checks run in order. The first handles a native connection finishing PRE_NATIVE.
	 * The second handles the ccp connection finishing PRE_CCP. The third handles a background
	 * native connection authenticating while on ccp or DISCONNECTED. Anything else is disconnected
	 * as unknown.
	 */
	public final synchronized void onAuthenticated(ServiceSocketConnection connection, String sessionId) {
		if (isSameConnection(this.nativeConnection, connection)) {
			if (this.state == ServiceConnection$ServiceConnectionState.PRE_NATIVE) {
				logInfo("Authenticated natively(" + descriptor + ")");
				this.state = ServiceConnection$ServiceConnectionState.NATIVE;
				activeConnection = connection;
				this.sessionId = null;
				onSessionReady(false, null);
				return;
			}
		}
		if (isSameConnection(this.ccpConnection, connection)) {
			if (this.state == ServiceConnection$ServiceConnectionState.PRE_CCP) {
				logInfo("Authenticated via ccp conman(" + descriptor + ")");
				this.state = ServiceConnection$ServiceConnectionState.CCP;
				activeConnection = connection;
				this.sessionId = sessionId;
				onSessionReady(false, null);

				// onSessionReady has already stopped any upgrade thread, so the thread started
				// here survives.
				if (getControlConnection().hasDirectServiceSites(getInfo())) {
					logInfo("Starting native background attempts");
					startNativeUpgrade();
				} else {
					logInfo("No DirectServiceSites - native background connection attempts skipped");
				}
				return;
			}
		}
		if (isSameConnection(this.nativeConnection, connection)) {
			if ((this.state == ServiceConnection$ServiceConnectionState.CCP) || (this.state == ServiceConnection$ServiceConnectionState.DISCONNECTED)) {
				logInfo("Upgrading to native connection");
				// The ccp side is dropped before the swap. If its loss reaches onConnectionLost
				// after the swap, the state is NATIVE and the loss is only logged.
				DisconnectStatus status = new DisconnectStatus(this.ccpConnection.getRoute(), DisconnectReason.DISCONNECT_NATIVE_CONNECTION_RESTORED);
				this.ccpConnection.disconnect(status);

				this.state = ServiceConnection$ServiceConnectionState.NATIVE;
				activeConnection = connection;
				this.sessionId = null;
				onSessionReady(true, status);
				return;
			}
		}
		logWarning("Error: unknown connection " + connection.getId() + " was authenticated in state " + this.state);
		connection.disconnect(new DisconnectStatus(connection.getRoute(), DisconnectReason.DISCONNECT_NO_DISCONNECT_STATUS));
	}

	/**
	 * Queued messages are sent in arrival order before activation, then the queue is emptied so
	 * none is sent twice.
	 */
	protected void onSessionReady(boolean startPing, DisconnectStatus upgradeStatus) {
		resetFailures();
		stopUpgradeThread();
		for (String line : pendingMessages) {
			activeConnection.send(line);
			logMessage(LOG_OUT_TAG, outLogExtension, line);
		}
		pendingMessages.clear();

		activeConnection.activate();
		activeConnection.startPing(CONNECT_TIMEOUT_MS, descriptor.getName() + "ServicePing");
	}

	public final void sendDisconnectStatus(DisconnectStatus status) {
		connectionList.reportDisconnect(status);
	}

	public final void sendRouteStatus(Route route) {
		connectionList.reportRoute(route);
	}

	public boolean shouldRetry(ServiceSocketConnection connection) {
		return false;
	}

	/**
	 * The handling depends on which connection was lost. Losing the active connection with a
	 * broken socket, no ping or no auth response leads to DISCONNECTED and a reconnect. Any other
	 * reason leaves UNCONNECTED with no retry until connect is called again, for example by
	 * enqueueMessage.
	 */
	public synchronized void onConnectionLost(ServiceSocketConnection connection, DisconnectStatus status) {
		if (connection == this.activeConnection) {
			lastDisconnectReason = status.getReason();
			activeConnection = null;
			logInfo("Lost active connection with disconnect status " + lastDisconnectReason);
			if ((lastDisconnectReason != DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET)
					&& (lastDisconnectReason != DisconnectReason.NO_PING_RESPONSE)
					&& (lastDisconnectReason != DisconnectReason.NO_AUTH_RESPONSE)) {
				logInfo("Not resetting");
				this.state = ServiceConnection$ServiceConnectionState.UNCONNECTED;
			} else {
				if ((isSameConnection(this.ccpConnection, connection)) && (this.nativeConnection != null) && (this.nativeConnection.isPending())) {
					logInfo("Note that ccp connection was lost before native connection authenticated");
				}
				logInfo("Resetting");
				this.state = ServiceConnection$ServiceConnectionState.DISCONNECTED;
				// NO_AUTH_RESPONSE falls back to ccp even when the lost connection was native.
				if ((connection == this.ccpConnection) || (lastDisconnectReason == DisconnectReason.NO_AUTH_RESPONSE)) {
					scheduleCcpReconnect();
				} else if (isSameConnection(this.nativeConnection, connection)) {
					scheduleReconnect();
				}
			}
			stopUpgradeThread();
			return;
		}
		// With nothing active, the loss happened during authentication and is treated as a failed
		// native or ccp attempt.
		if (activeConnection == null) {
			logInfo("Disconnected during auth");
			if (isSameConnection(this.nativeConnection, connection)) {
				onConnectFailure(status.getException(), status.getReason());
			} else {
				onCcpFailure(status.getException(), ServiceConnection$FailureConnectionState.ON_DISPATCH);
			}
			if (AppState.getInstance().isShuttingDown()) {
				return;
			}
			Logger.runLater(new DisconnectNotifier(this, status));
			return;
		}
		// A failed background upgrade while on ccp is ignored; the upgrade thread tries again on
		// its next pass.
		if ((this.state == ServiceConnection$ServiceConnectionState.CCP) && (isSameConnection(this.nativeConnection, connection))) {
			return;
		}
		if ((this.state == ServiceConnection$ServiceConnectionState.NATIVE) && (connection == this.ccpConnection)) {
			logInfo("Old CCP connection " + connection + " was disconnected after native upgrade");
			return;
		}
		logWarning("Error: lost unknown connection " + connection.getId() + " in state " + this.state);
	}

	/**
	 * The delay starts at one second and uses the backoff only when native is allowed and a native
	 * connection exists. A configured fuse delay above zero overrides both: with a fuse delay of 0
	 * and a backoff of 5000, the wait is 5000 ms; with a fuse delay of 3000, it is 3000 ms.
	 */
	protected void scheduleReconnect() {
		long nextReconnect = ONE_SECOND_MS;
		if (canConnectNative()) {
			if (this.nativeConnection != null) {
				nextReconnect = this.backoff.onDisconnected();
			}
		}
		boolean extended = this.backoff.isExtended();
		long nativeFuseLength = ClientApplication.getInstance().getSettings().getConnection().getFuseDelay();
		long fuseTime = (nativeFuseLength <= 0L) ? nextReconnect : nativeFuseLength;
		CompleteFiltersTask.schedule("nativepause", fuseTime, new NativeFuseTask(this, extended));
	}

	/**
	 * Acts only in DISCONNECTED; UNCONNECTED means the connection was stopped, so it is skipped
	 * without a warning. When no candidate is left, ccp is tried.
	 */
	private synchronized void onNativeFuse() {
		if (this.state == ServiceConnection$ServiceConnectionState.DISCONNECTED) {
			ConnectionCandidate candidate = this.connectionList.nextCandidate();
			if (candidate != null) {
				connectNative(candidate);
			} else {
				connectViaCcp();
			}
		} else {
			if (this.state != ServiceConnection$ServiceConnectionState.UNCONNECTED) {
				logWarning("Warning: native fuse fired from state " + this.state);
			}
		}
	}

	protected void scheduleCcpReconnect() {
		long nextReconnect = ONE_SECOND_MS;
		if (canConnectNative()) {
			nextReconnect = this.backoff.onDisconnected();
		}
		// The fuse delay is forced to 0 during shutdown or before the application has started, so
		// the backoff or one-second value applies.
		long ccpFuseLength = (AppState.getInstance().isShuttingDown()) ? 0L : (!ClientApplication.isStarted()) ? 0L : ClientApplication.getInstance().getSettings().getConnection().getFuseDelay();
		long fuseTime = (ccpFuseLength <= 0L) ? nextReconnect : ccpFuseLength;
		CompleteFiltersTask.schedule("ccppause", fuseTime, new CcpFuseTask(this));
	}

	private synchronized void onCcpFuse() {
		if (this.state == ServiceConnection$ServiceConnectionState.DISCONNECTED) {
			connectViaCcp();
		}
	}

	public void sendToRouter(String message) {
		ClientApplication.getInstance().getControlConnection().sendToRouter(message, this.serviceType, this.descriptor);
	}

	public void onRoutingTable(RoutingTableMessage messageH) {
		String requestId = messageH.getRequestId();
		// Tables without a request id are dropped, and routingRequested stays set until one with
		// an id arrives.
		if (Logger.isEmpty(requestId)) {
			Logger.info("Routing table omitted due to missing request id");
			return;
		}
		this.routingRequested = false;
		ClientApplication.getInstance().getControlConnection().onRoutingTable(messageH.getTable(), this.serviceType, this.descriptor);
	}

	/**
	 * Requests only with an active connection, so enqueueMessage sends the request at once instead
	 * of queuing it.
	 */
	public final synchronized boolean requestRoutingTable() {
		boolean requested = (this.activeConnection != null);
		if (requested) {
			this.routingRequested = true;
			String request = new RoutingTableRequest().build(0);

			enqueueMessage(request);
		}
		Logger.info("Compatible routing table requested=" + requested + " service=" + this.descriptor + " " + ((this.activeConnection == null) ? "" : this.activeConnection.getRoute().getDescription()));

		return requested;
	}

	public final synchronized void enqueueMessage(String message) {
		if (this.activeConnection != null) {
			this.activeConnection.send(message);
			logMessage(LOG_OUT_TAG, outLogExtension, message);
		} else {
			// At the cap, the size stays at MAX_QUEUE_SIZE, so every later message takes the
			// logging branch and is not stored.
			if (this.pendingMessages.size() < MAX_QUEUE_SIZE) {
				logInfo("Adding message to queue");
				this.pendingMessages.add(message);
			} else if (this.pendingMessages.size() == MAX_QUEUE_SIZE) {
				logInfo(" Message queue reached maximum 100000 for " + this.descriptor.getName());
			}
			// Queuing also starts a connection when none has been started or the last one was
			// stopped.
			if (this.state == ServiceConnection$ServiceConnectionState.UNCONNECTED) {
				connect();
			}
		}
	}

	private void logMessage(String mode, String logListener, String message) {
		writeLog(mode, logListener, null, message);
	}

	public void logInbound(String message) {
		logMessage(LOG_IN_TAG, inLogExtension, message);
	}

	/**
	 * Locks on the interned extension string so that all connections writing files with the same
	 * extension take turns. Each line is the name prefix, a timestamp, a space, an optional arrow,
	 * the message and the line separator.
	 */
	private synchronized void writeLog(final String direction, final String logExtension, final String arrow, String message) {
		if (!isPingEnabled()) {
			return;
		}
		if (logExtension != null) {
			String logListener = logExtension.intern();
			synchronized (logListener) {
				try {
					FileOutputStream logFile = LogFiles.getInstance().open(direction, logExtension);
					logFile.write(this.logPrefix);
					logFile.write(TimeFormat.now().getBytes());
					logFile.write(32);
					if (arrow != null) {
						logFile.write(arrow.getBytes());
					}
					logFile.write(message.getBytes());
					logFile.write(LogFiles.getInstance().lineSeparator().getBytes());
					logFile.flush();
				} catch (IOException io) {
					Logger.info("Error: couldn't write log file - " + io);

					// On a write error the direction's file is closed and the message is lost.
					LogFiles.getInstance().close(direction);
				}
			}
		}
	}

	public void dispatchEvent(final MessageHandler event) {
		getControl().dispatch(event);
	}

	/**
	 * Stops both sides and sets UNCONNECTED, so a pending fuse task does nothing when it fires.
	 */
	public final synchronized void stop(DisconnectReason reason) {
		logInfo("Stopping connection");
		this.state = ServiceConnection$ServiceConnectionState.UNCONNECTED;
		if (this.nativeConnection != null) {
			this.nativeConnection.stop(reason);
		}
		this.ccpConnection.stop(reason);
	}

	/**
	 * Detaches the socket of whichever side was authenticated and wraps it with its route,
	 * descriptor, ccp flag and server version; the session id is kept only for ccp. The other side
	 * is stopped. Returns null unless the old state was NATIVE or CCP.
	 */
	public final synchronized DetachedSocket stopKeepSocket(DisconnectReason reason) {
		logInfo("Stopping connection, keeping socket");
		ServiceConnection$ServiceConnectionState oldState = this.state;
		this.state = ServiceConnection$ServiceConnectionState.UNCONNECTED;
		DetachedSocket detachedSocket = null;
		if (this.nativeConnection != null) {
			if (oldState == ServiceConnection$ServiceConnectionState.NATIVE) {
				Socket socket = this.nativeConnection.detachSocket(reason);
				detachedSocket = new DetachedSocket(socket, this.nativeConnection.getRoute(), this.descriptor, false, null, this.nativeConnection.getServerVersion());
			} else {
				this.nativeConnection.stop(reason);
			}
		}
		if (oldState == ServiceConnection$ServiceConnectionState.CCP) {
			Socket socket = this.ccpConnection.detachSocket(reason);
			detachedSocket = new DetachedSocket(socket, this.ccpConnection.getRoute(), this.descriptor, true, this.sessionId, this.ccpConnection.getServerVersion());
		} else {
			this.ccpConnection.stop(reason);
		}
		return detachedSocket;
	}

	public final synchronized void onBrokenSocket() {
		disconnect(DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET);
	}

	/**
	 * Unlike stop, this leaves the state unchanged and also interrupts the upgrade thread.
	 */
	private final synchronized void disconnect(DisconnectReason status) {
		if (this.nativeConnection != null) {
			this.nativeConnection.stop(status);
		}
		this.ccpConnection.stop(status);
		stopUpgradeThread();
	}

	/**
	 * Only one upgrade thread runs at a time; stopUpgradeThread clears the field so a later call
	 * starts a fresh one.
	 */
	private synchronized void startNativeUpgrade() {
		if (this.upgradeThread == null) {
			this.upgradeThread = new NativeUpgradeThread(this, getInfo().getName() + "NativeUpgrade");
			this.upgradeThread.start();
		}
	}

	private void runNativeUpgrade() {
		boolean slow = false;
		logInfo("Starting native background upgrade");
		while (!Thread.interrupted()) {
			// Re-read on every pass, so a change in the pool's preference alters the next delay.
			slow = this.connectionList.preferCcp();
			int delay = (!slow) ? SHORT_TIMEOUT_MS : LONG_TIMEOUT_MS;
			// Stops when Logger.sleep returns false or the thread has been interrupted.
			if (!Logger.sleep(delay)) {
				break;
			}
			tryNativeUpgrade();
		}
		logInfo("Terminating native background upgrade");
	}

	/**
	 * Works in three phases. The state is checked under the lock, the connect is attempted outside
	 * it because it blocks and sleeps, and the state is checked again under the lock before the
	 * socket is handed over, since a loss or stop may have happened in between.
	 */
	private void tryNativeUpgrade() {
		int doNow = 0;
		synchronized (this) {
			if (this.state != ServiceConnection$ServiceConnectionState.CCP) {
				logWarning("Warning: should not be trying native connection in state " + this.state);
			} else {
				if (!canConnectNative()) {
					return;
				}
				doNow = 1;
			}
		}
		if (doNow != 0) {
			doNow = attemptNativeConnect() ? 1 : 0;
		}
		if (doNow != 0) {
			synchronized (this) {
				if (this.state == ServiceConnection$ServiceConnectionState.CCP) {
					try {
						logInfo("Trying native connection");
						handOverSocket(getOrCreateNative(), false);
					} catch (Exception e) {
						logError("Error connecting to native", e);
						// A failed attempt can clear nativeConnection, in which case there is
						// nothing to disconnect.
						if (this.nativeConnection == null) {
							return;
						}
						this.nativeConnection.disconnect(new DisconnectStatus(this.nativeConnection.getRoute(), DisconnectReason.DISCONNECT_NO_DISCONNECT_STATUS, e));
					}
				} else {
					logWarning("Warning: should not be trying native connection in state " + this.state);
				}
			}
		}
	}

	/**
	 * When the pool has no candidate left, it is reset and searched once more. The result can
	 * still be null.
	 */
	private ServiceSocketConnection getOrCreateNative() {
		if (this.nativeConnection == null) {
			ConnectionCandidate candidate = findConnectionCandidate();
			if (candidate == null) {
				this.connectionList.reset();
				candidate = findConnectionCandidate();
			}
			if (candidate != null) {
				this.nativeConnection = new ServiceSocketConnection(this, candidate.getRoute(), false);
			}
		}
		return this.nativeConnection;
	}

	/**
	 * Without a ccp session id, this returns the next candidate directly. Otherwise the key
	 * combines the session id with the service type, or NONE when service types are unused, and
	 * the loop goes on while the pool's stored id equals this session's, ending with null when
	 * candidates run out.
	 */
	private ConnectionCandidate findConnectionCandidate() {
		while (true) {
			ConnectionCandidate candidate = this.connectionList.nextCandidate();
			if ((candidate == null) || (!Logger.isNotEmpty(this.sessionId))) {
				return candidate;
			}
			// skip candidates whose session matches the current ccp session
			SessionKey sessionInfo = new SessionKey(this.sessionId, getControlConnection().usesServiceTypes() ? this.serviceType : ServiceType.NONE);
			if (!this.sessionId.equals(this.connectionList.getSessionId(sessionInfo))) {
				return candidate;
			}
		}
	}

	/**
	 * With no candidate, the upgrade thread is stopped; when called from that thread, the
	 * interrupt ends its loop. On failure the route is reported and nativeConnection is dropped,
	 * so the next pass chooses a new candidate.
	 */
	private boolean attemptNativeConnect() {
		try {
			logInfo("Trying native connection, attempt");
			ServiceSocketConnection connection = getOrCreateNative();
			if (connection == null) {
				stopUpgradeThread();
				return false;
			}
			connection.connect();
			// Gives the connect 200 ms before the state is checked again and the socket is handed
			// over.
			Thread.sleep(200L);

			return true;
		} catch (Exception sd) {
			this.connectionList.reportDisconnect(new DisconnectStatus(this.nativeConnection.getRoute(), DisconnectReason.DISCONNECT_ON_CONNECTION_FAILURE, sd));
			logError("Error connecting attempt to native", sd);
			this.nativeConnection = null;
		}
		return false;
	}

	/**
	 * Interrupts without waiting for the thread to end.
	 */
	private synchronized void stopUpgradeThread() {
		if (this.upgradeThread == null) {
			return;
		}
		this.upgradeThread.interrupt();
		this.upgradeThread = null;
	}

	/**
	 * Attempts made while in CCP are not counted by the backoff.
	 */
	public void recordConnectionAttempt() {
		boolean countAttempt;
		synchronized (this) {
			countAttempt = (this.state != ServiceConnection$ServiceConnectionState.CCP);
		}
		if (countAttempt) {
			this.backoff.onConnectionAttempt();
		}
	}

	/**
	 * Package-level entry points that let helper tasks and threads reach the private connect, fuse
	 * and upgrade routines.
	 */
	static void runConnect(ServiceConnection connection) {
		connection.connectAsync();
	}

	static void runNativeFuse(ServiceConnection connection) {
		connection.onNativeFuse();
	}

	static void runCcpFuse(ServiceConnection connection) {
		connection.onCcpFuse();
	}

	static void runUpgrade(ServiceConnection connection) {
		connection.runNativeUpgrade();
	}

	public void markDestroyed() {
		this.destroyed = true;
	}

	public void logInfo(String message) {
		Logger.log("Farm " + getInfo() + '/' + this.state + ": " + message);
	}

	/**
	 * IO and interruption errors get one log line; any other exception also has its stack trace
	 * logged.
	 */
	protected void logError(String message, Exception exception) {
		if ((exception instanceof IOException) || (exception instanceof InterruptedException)) {
			logInfo(message + " - " + exception);
		} else {
			logInfo(message);
			Logger.logException(exception);
		}
	}

	public void logWarning(String message) {
		Logger.log("Farm " + getInfo() + '/' + this.state + ": " + message);
	}

	/**
	 * The ccp check runs last, so it sets the label whenever the active connection is the ccp one.
	 */
	@Override
	public String toString() {
		String currentTypeString = "none";
		if (this.activeConnection == this.nativeConnection) {
			currentTypeString = "native";
		}
		if (this.activeConnection == this.ccpConnection) {
			currentTypeString = "ccp";
		}
		return "state=" + this.state + " info=" + getInfo() + " native=" + this.nativeConnection + " ccp=" + this.ccpConnection + " active=" + currentTypeString + " laststatus=" + this.lastDisconnectReason;
	}
}
