package rallero;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import jconnection.service.DetachedSocket;
import jconnection.service.ServiceConnection;

import teltelio.AuthMessage;

import obtator.jconnection.DisconnectReason;
import obtator.jconnection.DisconnectStatus;
import obtator.jconnection.Route;

/**
 * One link of a service, natively to a farm or through the ccp route: an EsignalConnection to
 * its route.
 */
public class ServiceSocketConnection extends EsignalConnection {
    private static final AtomicInteger nextId = new AtomicInteger();
    /** Protocol version the client speaks to the farms. */
    public static final int SERVER_VERSION = 1;
    private final int id = nextId.incrementAndGet();
    private final Route route;
    private final boolean ccp;
    private volatile boolean active;

    public ServiceSocketConnection(ServiceConnection owner, Route route, boolean ccp) {
        super(owner, route.toParams(), false);
        this.route = route;
        this.ccp = ccp;
    }

    public Route getRoute() {
        return route;
    }

    public boolean isCcp() {
        return ccp;
    }

    public int getId() {
        return id;
    }

    public int getServerVersion() {
        return SERVER_VERSION;
    }

    /** Connects over the given socket, or a new one when it is null. */
    public void attachSocket(DetachedSocket socket) throws IOException {
        active = false;
        if (isConnected())
            disconnectQuietly(DisconnectReason.DISCONNECT_BY_DESIGN);
        setReconnectEnabled(true);
        connect(socket);
    }

    public void forwardAuth(AuthMessage message) {
        forwardAuthMessage(message);
    }

    public Socket disconnect(DisconnectStatus status) {
        active = false;
        return doDisconnect(status);
    }

    public void stop(DisconnectReason reason) {
        active = false;
        setReconnectEnabled(false);
        disconnect(reason);
    }

    public Socket detachSocket(DisconnectReason reason) {
        active = false;
        return doDisconnect(new DisconnectStatus(getParams(), reason, true));
    }

    public void send(String message) {
        sendMessage(message);
    }

    /** The service's session runs over this link now. */
    public void activate() {
        active = true;
    }

    public boolean isActive() {
        return active;
    }

    /** Connected but not yet authenticated. */
    public boolean isPending() {
        return isConnected() && !active;
    }

    public void startPing(int freq, String desc) {
        stopPinging();
        startPinging(freq, desc);
    }
}
