package rallero;

import jconnection.service.ServiceDescriptor;
import jutils.Logger;
import obtator.jconnection.DisconnectReason;

/** The handler of one service for a client: logs the service's connection changes. */
public class ServiceSession implements ServiceHandler {
    private final ServiceDescriptor service;
    private final ClientContext context;
    private volatile boolean connected;

    public ServiceSession(ServiceDescriptor service, ClientContext context) {
        this.service = service;
        this.context = context;
    }

    public boolean isConnected() {
        return connected;
    }

    public void onConnected() {
        connected = true;
        Logger.log(service + " connected for " + context.getClientId());
    }

    public void onDisconnected(DisconnectReason reason) {
        connected = false;
        Logger.log(service + " disconnected: " + reason);
    }

    public void onIdle() {
    }
}
