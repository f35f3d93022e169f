/*
 * Runs one socket connection to a service through the states UNCONNECTED, WAITING_AUTH,
 * AUTH_IN_PROGRESS and AUTHENTICATED. Once connected, it either reuses a matching detached
 * socket's earlier authentication or sends a logon, at once or after a delay on a
 * DelayedAuthThread, and then pings. onLogon marks the link authenticated and passes the token to
 * the service manager. Each ping closes a dormant authenticated link and arms an auth timer that
 * incoming data cancels through resetActivity; if the timer fires, AuthTimeoutListener
 * disconnects. onDisconnect tears down the thread, timer and state before reporting to the service
 * manager.
 */
package rallero;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

import teltelio.FarmAuthConnection;

import jclient.ClientApplication;

import jconnection.service.DetachedSocket;
import jconnection.service.ServiceConnection;
import jconnection.service.ServiceType;

import jfix.FixMessageBuilder;
import jfix.FixTemplates;
import jfix.MessageHandler;

import belvalio.IniFile;

import jutils.Logger;
import jutils.TimeoutTimer;

import obtator.iserver.ServerConnection;
import obtator.teltelio.AuthContext;
import obtator.teltelio.AuthTimeoutMonitor;
import obtator.jclient.login.LoginCredentials;
import obtator.jconnection.BaseConnection;
import obtator.jconnection.ConnectionParams;
import obtator.jconnection.DisconnectEvent;
import obtator.jconnection.DisconnectReason;
import obtator.jconnection.Dispatcher;
import obtator.jconnection.MessageFramer;

public class EsignalConnection extends BaseConnection {
    /**
     * Six minutes of no marked activity before an authenticated connection counts as dormant.
     */
    private static final int DORMANT_TIMEOUT_MS = 360000;
    private static final int PRE_AUTH_PING_DELAY_MS = 5000;
    /**
     * Window for a ping reply once authenticated; the timer's listener calls
     * onAuthenticationTimeout.
     */
    private static final int AUTH_TIMEOUT_MS = 10000;
    /**
     * Shared by every connection; incrementAndGet makes the first issued id 1.
     */
    private static final AtomicInteger nextSessionId = new AtomicInteger();
    private final ServiceConnection serviceManager;
    private final LoginCredentials loginSettings;
    private final boolean dormantOnly;
    /**
     * Set by markActivity and reset to 0 on disconnect; onPinged compares it with the dormant
     * timeout.
     */
    private long lastActivityTime;
    private InnerConnection.ConnectionState connectionState = InnerConnection.ConnectionState.UNCONNECTED;
    /**
     * Pre-incremented per order, so the first order goes out as 1; onDisconnect leaves it as it
     * is.
     */
    private int outgoingSeqNum;
    private int dormantTimeoutMs = readDormantTimeout();
    private DelayedAuthThread authThread;
    private FarmAuthConnection authManager;
    /**
     * Stays null unless the server farm is active and supports session ids.
     */
    private Integer sessionId;
    private final TimeoutTimer authTimeoutTimer = new TimeoutTimer("ServiceAuthTimeout", AUTH_TIMEOUT_MS, new AuthTimeoutListener(this));
    private final AuthContext authContext = new AuthTimeoutMonitor(null);
    /**
     * Held only between connect and onConnected; cleared after reuse, on a parameter mismatch and
     * on disconnect.
     */
    private DetachedSocket detachedSocket;
    /**
     * Set by disconnectQuietly and not cleared in this class; it silences the unexpected-state
     * warning in resetActivity.
     */
    private boolean disconnectRequested;

    public ServiceType getServiceType() {
        return this.serviceManager.getServiceType();
    }

    public ServiceConnection getServiceManager() {
        return this.serviceManager;
    }

    public AuthContext getAuthHandler() {
        return authContext;
    }

    public Integer getSessionId() {
        return sessionId;
    }

    public FarmAuthConnection getAuthManager() {
        return authManager;
    }

    private ClientApplication getApp() {
        return ClientApplication.getInstance();
    }

    /**
     * Credentials are read once here, so a later login change is not seen by this connection.
     */
    public EsignalConnection(ServiceConnection connector, ConnectionParams params, boolean dormantOnly) {
        super(params);
        serviceManager = connector;
        loginSettings = getApp().getLoginManager().getCredentials();
        this.dormantOnly = dormantOnly;
        authContext.setListener(new AuthStateListener(this));
    }

    /**
     * A detached socket is reused only if its parameters equal this connection's; otherwise
     * connectSocket gets null.
     */
    public synchronized void connect(DetachedSocket socket) throws UnknownHostException, IOException {
        detachedSocket = socket;
        if (detachedSocket != null && !detachedSocket.getParams().equals(getParams())) {
            Logger.warn("Non-matching end-point:" + detachedSocket.getParams() + " vs " + getParams());
            detachedSocket = null;
        }
        if (socket != null) socket.prepare();
        super.connectSocket(detachedSocket == null ? null : detachedSocket.getSocket());
    }

    @Override
    public synchronized void onConnected() {
        serviceManager.logInfo("Connected, sending auth");
        serviceManager.setParams(getParams());
        ensureBufferSize(serviceManager.getInfo().getBufferSize());
        // A detached socket that is already connected can skip authentication.
        boolean socketMatching = detachedSocket != null && detachedSocket.getSocket() != null && detachedSocket.getSocket() == getSocket();
        boolean sessionFarm = ServerConnection.getInstance().isActive() && ServerConnection.getInstance().supportsSessionIds();
        if (sessionFarm) {
            // A reused socket keeps its old session id; a fresh connection draws the next shared
            // counter value.
            sessionId = socketMatching ? detachedSocket.getSessionId() : nextSessionId.incrementAndGet();
        }
        authManager = new FarmAuthConnection(loginSettings, serviceManager.getInfo(), getServiceType(),
            getOutputStream(), getApp().getLoginManager().getUserInfo(), ClientApplication.hasSession()
                    ? getApp().getSession().getSessionToken() : null,
            authContext, sessionId);
        // The dispatcher is installed before any logon is sent or authentication is reported.
        setDispatcher(serviceManager.createDispatcher(this));
        int authDelay;
        // Same steps as a received logon, using the token saved with the detached socket, which is
        // then dropped so it can't be reused.
        if (socketMatching) {
            connectionState = InnerConnection.ConnectionState.AUTHENTICATED;
            clearBackoff(true);
            resetActivity();
            markActivity();
            serviceManager.onAuthenticated(this, detachedSocket.getAuthToken());
            detachedSocket = null;
        } else {
            connectionState = InnerConnection.ConnectionState.WAITING_AUTH;
            // Dormant-only connections take the delay from the dormant profile; others take it
            // from the login profile for these parameters.
            authDelay = dormantOnly ? getApp().getMainSettings().getConnectionSettings().getDormantProfile().getAuthDelay() : getApp().getLoginManager().getProfile(getParams()).getAuthDelay();
            // A positive delay sends the logon later from a separate thread; zero or less sends it
            // now.
            if (authDelay > 0) {
                startAuthThread(authManager, authDelay);
            } else {
                sendPreAuthPing(authManager);
            }
        }
    }

    /**
     * Accepted only while the state reports authState() and an auth manager exists; otherwise the
     * message is logged and dropped.
     */
    public synchronized void forwardAuthMessage(teltelio.AuthMessage message) {
        if (!connectionState.authState() || authManager == null) {
            Logger.error("Cannot forward simple auth in state:" + connectionState + " mgr:" + authManager);
            return;
        }
        authManager.handleAuthAnswer(message);
    }

    /**
     * Allows one pending delayed logon; a second request while one is pending is logged and
     * ignored.
     */
    private void startAuthThread(FarmAuthConnection authConnection, int authDelay) {
        if (authThread != null) {
            Logger.error("Can't start loging, already loging");
            return;
        }
        authThread = new DelayedAuthThread(this, authConnection, authDelay);
        authThread.start();
    }

    /**
     * Interrupts the pending delayed logon thread and clears the reference.
     */
    private void cancelAuthThread() {
        if (authThread == null) {
            return;
        }
        authThread.interrupt();
        authThread = null;
    }

    /**
     * Sends the logon with the current retry count, starts 5-second pings and clears authThread so
     * a later delayed logon can start.
     */
    private synchronized void sendPreAuthPing(FarmAuthConnection authConnection) {
        authConnection.sendLogon(serviceManager.getBackoff().getRetryCount());
        startPinging(PRE_AUTH_PING_DELAY_MS, serviceManager.getInfo() + "ServicePreAuthPing");
        authThread = null;
    }

    @Override
    public void resetBackoff() {
        clearBackoff(false);
    }

    /**
     * Not synchronized; takes the auth token from field 6348. A logon outside an auth state is
     * only logged.
     */
    public void onLogon(MessageHandler logonMsg) {
        serviceManager.logInbound(logonMsg.getRawText());
        if (connectionState.authState()) {
            connectionState = InnerConnection.ConnectionState.AUTHENTICATED;
            clearBackoff(true);
            resetActivity();
            markActivity();
            authContext.reset();
            serviceManager.onAuthenticated(this, logonMsg.getFields().getString(6348));
        } else {
            serviceManager.logWarning("Error: logon received in state " + connectionState + " is ignored.");
        }
    }

    @Override
    public synchronized void onDisconnect(DisconnectEvent dscEvent) {
        super.onDisconnect(dscEvent);
        cancelAuthThread();
        lastActivityTime = 0;
        authTimeoutTimer.cancel();
        connectionState = InnerConnection.ConnectionState.UNCONNECTED;
        detachedSocket = null;
        authContext.reset();
        serviceManager.sendDisconnectStatus(dscEvent);
    }

    @Override
    public void onDisconnectUnsynced(DisconnectEvent dscEvent) {
        if (connectionState == InnerConnection.ConnectionState.UNCONNECTED) {
            serviceManager.onConnectionLost(this, dscEvent);
        } else {
            serviceManager.logWarning("Error: disconnected message received in state " + connectionState + " is ignored.");
        }
    }

    /**
     * The ini override is read only when debug logging is on; otherwise the fixed six minutes
     * apply.
     */
    private static int readDormantTimeout() {
        return Logger.isDebugEnabled() ? IniFile.getInt("communication", "dormant",
            DORMANT_TIMEOUT_MS) : DORMANT_TIMEOUT_MS;
    }

    /**
     * The sequence number only advances when connected, so dropped orders don't use up numbers.
     */
    public synchronized void sendOrder(MessageHandler msg) {
        if (isConnected()) sendMessage(new FixMessageBuilder(msg.getFields())
            .prepare().encode(++outgoingSeqNum));
    }

    /**
     * Frames and flushes each message; any send failure disconnects with the broken-socket reason,
     * and a SocketException is logged without a stack trace.
     */
    public synchronized void sendMessage(String message) {
        if (isConnected()) {
            try {
                write(new MessageFramer().frame(message.getBytes()));
                getOutputStream().flush();
                return;
            } catch (SocketException socketEx) {
                Logger.error("Error: Send msg failed " + getConnectionDescription() + " ex - "
                    + socketEx);
                doDisconnect(new DisconnectEvent(getParams(), DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET, socketEx));
            } catch (Exception e) {
                Logger.exception("Error: Send msg failed " + getConnectionDescription(), e);
                doDisconnect(new DisconnectEvent(getParams(), DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET, e));
            }
        } else {
            Logger.error("Can't send message, disconnected");
        }
    }

    @Override
    public synchronized void onPinged() {
        if (!isConnected() || Thread.currentThread().isInterrupted()) {
            return;
        }
        if (connectionState == InnerConnection.ConnectionState.AUTHENTICATED) {
            long delta = System.currentTimeMillis() - lastActivityTime;
            if (delta > dormantTimeoutMs && serviceManager.shouldRetry(this)) {
                serviceManager.logInfo("Closing dormant connection type:" + serviceManager.getServiceType());
                disconnect(DisconnectReason.DISCONNECT_ON_INACTIVITY);
                return;
            }
        }
        // Arms the auth timer only when authenticated; resetActivity cancels it when data arrives.
        if (connectionState == InnerConnection.ConnectionState.AUTHENTICATED) {
            authTimeoutTimer.start(true);
        }
        // The test request is encoded with sequence 0, so it doesn't move the order counter.
        sendMessage(new FixMessageBuilder(FixTemplates.get("FixTestRequest")).encode(0));
        idle = true;
    }

    @Override
    public synchronized Socket disconnectQuietly(DisconnectReason reason) {
        disconnectRequested = true;
        return super.disconnectQuietly(reason);
    }

    @Override
    public synchronized void resetActivity() {
        super.resetActivity();
        if (connectionState == InnerConnection.ConnectionState.AUTHENTICATED) {
            authTimeoutTimer.cancel();
        } else if (connectionState != InnerConnection.ConnectionState.WAITING_AUTH
            && connectionState != InnerConnection.ConnectionState.AUTH_IN_PROGRESS
            && !disconnectRequested) {
                serviceManager.logWarning("Error: socketDataReceived in state " + connectionState + " this:");
        }
    }

    @Override
    protected void beforeConnect() {
        serviceManager.prepareConnect();
        super.beforeConnect();
    }

    /**
     * Ignored once disconnected, so a timer that fires late doesn't disconnect a second time.
     */
    private synchronized void onAuthenticationTimeout() {
        if (!isConnected()) return;
        serviceManager.logInfo("No ping response");
        disconnect(DisconnectReason.NO_PING_RESPONSE);
    }

    @Override
    public synchronized Dispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public synchronized void stopDispatcher(boolean disconnecting) {
        Dispatcher disp = getDispatcher();
        super.stopDispatcher(disconnecting);
        if (!(disp instanceof DataDispatcher)) return;
        DataDispatcher dataDispatcher = (DataDispatcher) disp;
        ClientApplication.getInstance().getMarketData().getRequests().remove(dataDispatcher.getRequestIds());
    }

    public synchronized void markActivity() {
        lastActivityTime = System.currentTimeMillis();
    }

    /**
     * Not synchronized; moves the state on to AUTH_IN_PROGRESS whatever the previous state was.
     */
    public void onAuthMsg() {
        connectionState = InnerConnection.ConnectionState.AUTH_IN_PROGRESS;
    }

    @Override
    public String toString() {
        return getConnectionDescription() + " " + connectionState;
    }

    public void forwardToService(MessageHandler incomingMsg) {
        serviceManager.dispatchEvent(incomingMsg);
    }

    void notifyService(String payload) {
        serviceManager.sendToRouter(payload);
    }

    void forwardEvent(ServiceMessage serviceMsg) {
        serviceManager.onRoutingTable(serviceMsg);
    }

    /**
     * Lets AuthTimeoutListener reach the private timeout handler.
     */
    static void triggerAuthTimeout(EsignalConnection connection) {
        connection.onAuthenticationTimeout();
    }

    static ServiceConnection getServiceManagerOf(EsignalConnection connection) {
        return connection.serviceManager;
    }

    /**
     * Gives package classes access to the private pre-auth logon and ping step.
     */
    static void sendPreAuthPingFor(EsignalConnection connection, FarmAuthConnection authConnection) {
        connection.sendPreAuthPing(authConnection);
    }
}
