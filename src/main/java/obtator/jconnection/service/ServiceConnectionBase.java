package obtator.jconnection.service;

import jconnection.service.ServiceConnection;

import jutils.Logger;
import obtator.jconnection.ConnectionParams;
import obtator.jconnection.DisconnectEvent;
import obtator.jconnection.DisconnectStatus;
import obtator.jconnection.Dispatcher;
import obtator.jutils.DebugFlags;
import rallero.DataDispatcher;
import rallero.EsignalConnection;
import rallero.ServiceSocketConnection;
import rallero.TickTagRegistry;
import jconnection.service.ServiceDescriptor;
import obtator.jconnection.DisconnectReason;

/**
 * What a service's socket connections call on the service: the reader to start, the logging
 * of raw traffic, and their authentication and loss (every one of them is a
 * ServiceSocketConnection).
 */
public abstract class ServiceConnectionBase extends TickTagRegistry {
    /** Extensions of the service's inbound and outbound log files; null logs nothing. */
    protected String inLogExtension = "in";
    protected String outLogExtension = "out";
    private volatile ConnectionParams params;
    private volatile boolean rawLogging;

    protected ServiceConnectionBase() {
        super(null);
    }

    /** The farm of this service. */
    @Override
    public ServiceDescriptor getFarm() {
        return ((ServiceConnection) this).getInfo();
    }

    @Override
    public ServiceDescriptor getEndpoint() {
        return getFarm();
    }

    /** Stops the service's links. */
    @Override
    public void disconnect() {
        ((ServiceConnection) this).stop(DisconnectReason.DISCONNECT_BY_DESIGN);
    }

    public abstract void onAuthenticated(ServiceSocketConnection connection, String sessionId);

    public abstract void onConnectionLost(ServiceSocketConnection connection, DisconnectStatus status);

    public abstract void sendDisconnectStatus(DisconnectStatus status);

    public abstract boolean shouldRetry(ServiceSocketConnection connection);

    public final boolean shouldRetry(EsignalConnection connection) {
        return shouldRetry((ServiceSocketConnection) connection);
    }

    public final void onAuthenticated(EsignalConnection connection, String sessionId) {
        onAuthenticated((ServiceSocketConnection) connection, sessionId);
    }

    public final void onConnectionLost(EsignalConnection connection, DisconnectEvent event) {
        onConnectionLost((ServiceSocketConnection) connection, toStatus(connection, event));
    }

    public final void sendDisconnectStatus(DisconnectEvent event) {
        sendDisconnectStatus(new DisconnectStatus(event.getParams(), event.getReason()));
    }

    private static DisconnectStatus toStatus(EsignalConnection connection, DisconnectEvent event) {
        Exception cause = event.getCause() instanceof Exception ? (Exception) event.getCause() : null;
        return new DisconnectStatus(((ServiceSocketConnection) connection).getRoute(), event.getReason(), cause);
    }

    /** The reader of a new connection of this service. */
    public Dispatcher createDispatcher(EsignalConnection connection) {
        return new DataDispatcher(connection, ((ServiceConnection) this).getInfo().getName() + "Dispatcher");
    }

    /** Called before a connection of this service opens its socket. */
    public void prepareConnect() {
        ((ServiceConnection) this).recordConnectionAttempt();
    }

    /** The end point the service is connected to. */
    public void setParams(ConnectionParams params) {
        this.params = params;
    }

    public ConnectionParams getParams() {
        return params;
    }

    public boolean isRawLoggingEnabled() {
        return rawLogging || DebugFlags.debugMode;
    }

    public void setRawLoggingEnabled(boolean on) {
        rawLogging = on;
    }

    public void logRaw(String text) {
        Logger.log(((ServiceConnection) this).getInfo() + " raw: " + text);
    }

    /** A connect attempt of the service failed. */
    public void notifyDisconnected(DisconnectStatus status) {
        Logger.log(((ServiceConnection) this).getInfo() + " connect attempt failed: " + status);
    }
}
