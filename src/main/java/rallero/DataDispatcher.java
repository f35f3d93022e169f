package rallero;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import jfix.FixMessage;
import jfix.MessageHandler;

import jutils.Logger;
import obtator.jconnection.Dispatcher;
import obtator.jconnection.MessageFramer;

/**
 * Reads a service connection: the farm's auth start (35=S) and auth packets go to its
 * FarmAuthConnection, the logon answer (35=A) to onLogon, heartbeats (35=0) only count as
 * activity, anything else goes to the service (a raw payload that ends a message, its length in
 * 95, apart from the fields).
 */
public class DataDispatcher extends Dispatcher {
    private final EsignalConnection connection;
    private final Set<Object> requestIds = new HashSet<>();

    public DataDispatcher(EsignalConnection connection, String name) {
        super(name);
        this.connection = connection;
    }

    /** The ids of the market data requests made over this connection. */
    public Set<Object> getRequestIds() {
        return requestIds;
    }

    public void run() {
        try {
            DataInputStream in = new DataInputStream(connection.getInputStream());
            while (!isInterrupted()) {
                MessageFramer.Frame frame = MessageFramer.read(in);
                if (frame == null) {
                    connection.onReadFailed(null);
                    return;
                }
                connection.resetActivity();
                connection.markActivity();
                onFrame(frame);
            }
        } catch (IOException e) {
            if (!isInterrupted())
                connection.onReadFailed(e);
        } catch (RuntimeException e) {
            Logger.logException(e);
            connection.onReadFailed(null);
        }
    }

    private void onFrame(MessageFramer.Frame frame) {
        if (frame.isAuth()) {
            connection.onAuthMsg();
            byte[] payload = frame.getPayload();
            connection.getAuthManager().onData(payload.length, payload, "xyz");
            return;
        }
        String type = frame.getType();
        if ("S".equals(type)) {
            byte[] text = frame.getTail();
            connection.onAuthMsg();
            connection.getAuthManager().onData(text.length, text, "S");
        } else if ("A".equals(type)) {
            connection.onLogon(new MessageHandler(new String(frame.getData())));
        } else if ("0".equals(type)) {
            // heartbeat: the ping was answered
        } else if ("UR".equals(type)) {
            connection.forwardEvent(new ServiceMessage(new FixMessage(frame.getData())));
        } else if (frame.getTags().containsKey("95")) {
            // a raw payload (95 = its length) ends the message, as the ticks (35=X) carry theirs
            byte[] data = frame.getData();
            int length = Math.min(data.length, Integer.parseInt(frame.getTags().get("95")));
            byte[] payload = new byte[length];
            System.arraycopy(data, data.length - length, payload, 0, length);
            connection.forwardToService(new MessageHandler(new String(data, 0, data.length - length), payload));
        } else {
            connection.forwardToService(new MessageHandler(new String(frame.getData())));
        }
    }
}
