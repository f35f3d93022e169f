package rallero.paced;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

import jclient.ClientApplication;

import jutils.Logger;
import jutils.PriorityThreadFactory;

import org.w3c.dom.Element;

import rallero.HmdsRequestType;

import solleza.xml.QueryResponse;

/**
 * Sends requests of one type to the server no faster than one every PACE_MS, keeps each
 * callback under the request's id until its answer arrives, and turns answers into results.
 */
public abstract class PacedRequestSupplier {

    public static final long PACE_MS = 100;

    private final HmdsRequestType type;
    private final Map<String, Pending> pending = new ConcurrentHashMap<String, Pending>();
    private final AtomicInteger nextId = new AtomicInteger();
    private final ScheduledExecutorService pacer =
        Executors.newSingleThreadScheduledExecutor(new PriorityThreadFactory("Paced Requests"));
    private long nextSendTime;

    private static class Pending {
        final PacedRequest request;
        final PacedCallback callback;

        Pending(PacedRequest request, PacedCallback callback) {
            this.request = request;
            this.callback = callback;
        }
    }

    protected PacedRequestSupplier(HmdsRequestType type) {
        this.type = type;
    }

    public HmdsRequestType getType() {
        return type;
    }

    protected static ClientApplication getClient() {
        return ClientApplication.getInstance();
    }

    protected abstract QueryResponse parseResponse(Element root);

    protected abstract Object emptyResult();

    protected abstract Object createResult(PacedRequest request, QueryResponse response, byte[] data) throws Exception;

    /**
     * Queues the request and returns its id, or null when there is nothing to send.
     */
    protected String sendRequest(PacedRequest request, PacedCallback callback) {
        if (request == null || callback == null) return null;
        final String id = type.name().toLowerCase() + "-" + nextId.incrementAndGet();
        pending.put(id, new Pending(request, callback));
        pacer.schedule(() -> transmitPending(id), nextDelay(), TimeUnit.MILLISECONDS);
        return id;
    }

    /**
     * The wait before the next send, so that sends are at least PACE_MS apart.
     */
    synchronized long nextDelay() {
        long now = System.currentTimeMillis();
        long sendAt = Math.max(now, nextSendTime);
        nextSendTime = sendAt + PACE_MS;
        return sendAt - now;
    }

    private void transmitPending(String id) {
        Pending p = pending.get(id);
        if (p == null) return; // cancelled while waiting
        boolean sent;
        try {
            sent = transmit(id, p.request.copy());
        } catch (RuntimeException e) {
            Logger.error(e);
            sent = false;
        }
        if (!sent && pending.remove(id) != null)
            p.callback.onFailure("The request could not be sent");
    }

    protected boolean transmit(String id, PacedRequest request) {
        return ClientApplication.hasInstance() && getClient().getConnectionService().sendPaced(type, id, request, this);
    }

    public boolean isPending(String id) {
        return pending.containsKey(id);
    }

    /**
     * Forgets the request and tells the server to stop it; its callback hears nothing more.
     */
    protected void cancelRequest(String id) {
        if (pending.remove(id) != null && ClientApplication.hasInstance())
            getClient().getConnectionService().cancelPaced(type, id);
    }

    /**
     * An answer to a request: empty data gives the empty result. A failed decode goes to onError.
     */
    protected void processData(String id, byte[] data) {
        Pending p = pending.remove(id);
        if (p == null) return;
        try {
            Object result = data == null || data.length == 0 ? emptyResult() : createResult(p.request, null, data);
            p.callback.onResponse(result);
        } catch (Exception e) {
            Logger.warn(e.toString());
            p.callback.onError(e.toString());
        }
    }

    /**
     * An answer with an XML header and a body.
     */
    public void processResponse(String id, Element root, byte[] data) {
        Pending p = pending.remove(id);
        if (p == null) return;
        try {
            p.callback.onResponse(createResult(p.request, parseResponse(root), data));
        } catch (Exception e) {
            Logger.warn(e.toString());
            p.callback.onError(e.toString());
        }
    }

    public void processError(String id, String message) {
        Pending p = pending.remove(id);
        if (p != null) p.callback.onError(message);
    }

    /**
     * Gzipped data is unpacked; anything else is returned as it is.
     */
    protected byte[] unpackData(byte[] data) throws IOException {
        if (data == null || data.length < 2 || (data[0] & 0xff) != 0x1f || (data[1] & 0xff) != 0x8b)
            return data;
        InputStream in = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0)
            out.write(buf, 0, n);
        return out.toByteArray();
    }
}
